/*
 * Picasso callback for the detail dialog's operator icon; both methods are empty, so a load's
 * success or failure triggers nothing further.
 */
package app.adapters;

import com.squareup.picasso.Callback;

class ImageLoadCallback implements Callback {
    final  RechargeHistoryAdapter3 adapter;
        ImageLoadCallback(RechargeHistoryAdapter3 adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Exception e) {
        }
    }
