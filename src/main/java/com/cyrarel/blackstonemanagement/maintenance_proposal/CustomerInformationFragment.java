/*
 * Collects the customer's first and last name, phone and email, together with a drawn signature.
 * The signature pad's listener switches between the hint, shown while the pad is empty, and the
 * clear button, shown once drawing starts. setData fills the text fields from a JSON string and
 * clearData empties them. Both use views created in onCreateView, so they work only after it has
 * run.
 */
package com.cyrarel.blackstonemanagement.maintenance_proposal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrarel.blackstonemanagement.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInformationFragment extends Fragment {
    SignaturePad mSignaturePad;
    Button bSignatureClear;
    TextView vSignatureHint;
    EditText eFirstName;
    EditText eLastName;
    EditText eEmail;
    EditText ePhone;

    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_customer_information, container, false);
        mSignaturePad = (SignaturePad) rootView.findViewById(R.id.signature_pad);
        vSignatureHint = (TextView) rootView.findViewById(R.id.vSignatureHint);
        bSignatureClear = (Button) rootView.findViewById(R.id.bSignatureClear);
        bSignatureClear.setOnClickListener((v) -> {
            mSignaturePad.clear();
        });
        // Hidden at first because the pad starts empty.
        bSignatureClear.setVisibility(View.GONE);
        mSignaturePad.setBackgroundColor(getResources().getColor(R.color.transparent));
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                vSignatureHint.setVisibility(View.GONE);
                bSignatureClear.setVisibility(View.VISIBLE);
            }
            @Override
            public void onSigned() {

            }
            @Override
            public void onClear() {
                // Runs after mSignaturePad.clear(), putting back the empty-pad state.
                bSignatureClear.setVisibility(View.GONE);
                vSignatureHint.setVisibility(View.VISIBLE);
            }
        });

        eFirstName = (EditText) rootView.findViewById(R.id.eFirstName);
        eLastName = (EditText) rootView.findViewById(R.id.eLastName);
        ePhone = (EditText) rootView.findViewById(R.id.ePhone);
        eEmail = (EditText) rootView.findViewById(R.id.eEmail);

        return rootView;
    }
    /**
     * A null string is ignored, and missing keys become empty text. Malformed JSON fails before
     * any field is set, so all fields stay unchanged.
     */
    public void setData(String userData) {
        if(userData != null) {
            try {
                JSONObject json = new JSONObject(userData);
                eFirstName.setText(json.optString("FirstName",""));
                eLastName.setText(json.optString("LastName",""));
                ePhone.setText(json.optString("Phone",""));
                eEmail.setText(json.optString("Email",""));

            } catch (JSONException e) {
                e.printStackTrace();;
            }
        }
    }
    /**
     * Only the text fields are emptied; any drawn signature stays on the pad.
     */
    public void clearData() {
        eFirstName.setText("");
        eLastName.setText("");
        ePhone.setText("");
        eEmail.setText("");
    }
}
