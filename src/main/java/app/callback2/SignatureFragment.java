/*
 * Builds the customer page and exposes its views for the submit listener. First name, last name
 * and phone are required there, email is optional, and the pad is sent as a Base64 PNG, or as an
 * empty string when blank.
 */
package app.callback2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.u_2;

import com.cyrarel.blackstonemanagement.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

/** Page 1 of a maintenance proposal: the customer and their signature. */
public class SignatureFragment extends u_2 {
    public SignaturePad signaturePad;
    public EditText firstNameField;
    public EditText lastNameField;
    public EditText emailField;
    public EditText phoneField;

    @Override
    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_information, container, false);
        signaturePad = view.findViewById(R.id.signature_pad);
        firstNameField = view.findViewById(R.id.eFirstName);
        lastNameField = view.findViewById(R.id.eLastName);
        emailField = view.findViewById(R.id.eEmail);
        phoneField = view.findViewById(R.id.ePhone);
        return view;
    }
}
