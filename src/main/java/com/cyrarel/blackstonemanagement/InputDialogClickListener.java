package com.cyrarel.blackstonemanagement;

import android.content.DialogInterface;
import android.widget.EditText;

/** The name given to the next pool pass photo: it becomes the photo's title and the camera opens. */
public final class InputDialogClickListener implements DialogInterface.OnClickListener {
    public final PoolPassRequestActivity.ImageGridFragment fragment;
    public final EditText nameField;

    public InputDialogClickListener(PoolPassRequestActivity.ImageGridFragment fragment, EditText nameField) {
        this.fragment = fragment;
        this.nameField = nameField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.placeholder = nameField.getText().toString().trim();
        fragment.dispatchCameraIntent();
    }
}
