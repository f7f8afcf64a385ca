/*
 * Handles a tap on one member row: it records the row as the adapter's selection, fills the shared
 * member dialog's static views from that member, shows the dialog, and attaches a status switch
 * handler tied to this row.
 */
package app.adapters;

import android.view.View;

class MemberItemClickListener implements View.OnClickListener {
    final MemberAdapter adapter;
    final int position;
    final MemberAdapter.MemberViewHolder holder;

    MemberItemClickListener(MemberAdapter adapter, int position,MemberAdapter.MemberViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
            MemberAdapter.selectedUserId = MemberAdapter.userList.get(position).getUserId();
            adapter.selectedPosition = position;

            MemberAdapter.MemberDialog.outletNameView.setText(MemberAdapter.userList.get(adapter.selectedPosition).getOutletName());
            MemberAdapter.MemberDialog.nameView.setText(MemberAdapter.userList.get(position).getName());
            MemberAdapter.MemberDialog.balanceView.setText("Prepaid :  ₹ "+MemberAdapter.userList.get(position).getCurrentBalance());
            MemberAdapter.MemberDialog.aepsBalanceView.setText("Bank :  ₹ "+MemberAdapter.userList.get(position).getAeps());
            MemberAdapter.MemberDialog.mobileView.setText(MemberAdapter.userList.get(position).getMobileNumber());
            MemberAdapter.MemberDialog.userView.setText(MemberAdapter.userList.get(position).getUserType());
            MemberAdapter.MemberDialog.emailView.setText(MemberAdapter.userList.get(position).getEmail());
            MemberAdapter.MemberDialog.childView.setText(MemberAdapter.userList.get(position).getTotalChild());
            MemberAdapter.MemberDialog.slabView.setText(MemberAdapter.userList.get(position).getSlabName());

            MemberAdapter.MemberDialog.amountEdit.setText(MemberAdapter.userList.get(position).getAutoCreditLimit());
            // Places the cursor after the current limit text.
            MemberAdapter.MemberDialog.amountEdit.setSelection((MemberAdapter.MemberDialog.amountEdit.getText().length()));
            MemberAdapter.MemberDialog.statusSwitch.setChecked(MemberAdapter.userList.get(position).getIsActive().contentEquals
                    ("on"));

            // Only "Active" and "Deactive" set autoCreditType and the spinner, to positions 0 and
            // 1; any other value keeps the earlier choice.
            if (MemberAdapter.userList.get(position).getAutoCredit().contentEquals("Active")) {
                MemberAdapter.autoCreditType = MemberAdapter.userList.get(position).getAutoCredit().toString();
                MemberAdapter.MemberDialog.typeSpinner.setSelection(0);
            } else if(MemberAdapter.userList.get(position).getAutoCredit().contentEquals("Deactive")) {
                MemberAdapter.autoCreditType = MemberAdapter.userList.get(position).getAutoCredit().toString();
                MemberAdapter.MemberDialog.typeSpinner.setSelection(1);
            }

            adapter.memberDialog.show();

            // A new handler per tap replaces the one on the shared switch, so the switch acts on
            // the row tapped last.
            MemberAdapter.MemberDialog.statusSwitch.setOnClickListener(new StatusSwitchListener(this));
        }

}
