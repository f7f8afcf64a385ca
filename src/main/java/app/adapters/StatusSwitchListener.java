/*
 * Sends a status change for the selected member when the dialog's switch is clicked, showing the
 * loading dialog first and passing the tapped row's position and status view so the reply updates
 * that row.
 */
package app.adapters;

import android.view.View;

class StatusSwitchListener implements View.OnClickListener {
    final MemberItemClickListener listener;

    StatusSwitchListener(MemberItemClickListener itemListener) {
        listener = itemListener;
    }

    @Override
    public void onClick(View view) {
        listener.adapter.loadingDialog.show();
        listener.adapter.updateUserStatus(MemberAdapter.userList.get(listener.adapter.selectedPosition).getUserId(), listener.position, listener.holder.statusView);
    }
}
