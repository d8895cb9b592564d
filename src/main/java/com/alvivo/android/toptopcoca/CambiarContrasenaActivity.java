/*
 * Lets a user set a new four-digit key. The two fields must hold the same four characters, a
 * confirmation dialog follows, and then ServerClient.cambiarClaveUsuario sends the key with the
 * user id. onCreate reads the user id from UserPreferences and then clears the stored preferences,
 * so the id survives only in the userId field. The rh_cambiarClave handler closes the progress
 * dialog and checks the response. On success it shows the server's RESULT text, and that dialog's
 * button closes the screen.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class CambiarContrasenaActivity extends AppCompatActivity {
	
	private Activity context;
	private EditText nuevoPin1;
	private EditText nuevoPin2;
	private ProgressDialog progress;
	private UserPreferences prefs;
	/**
	 * Kept in a field because the preferences are cleared right after it is read.
	 */
	private String userId;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cambiar_contrasena);
		getSupportActionBar().hide();

		context = this;
		nuevoPin1 = (EditText)findViewById(R.id.clave1);
		nuevoPin2 = (EditText)findViewById(R.id.clave2);
		prefs = new UserPreferences(this);
		
		View scrollContainer = findViewById(R.id.contentLayout);
		// Touching the content hides the soft keyboard. Failures, such as no view having focus,
		// are only logged, and returning false lets the touch carry on to other handlers.
		scrollContainer.setOnTouchListener(new View.OnTouchListener() {
		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm;
				try {
					imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}
		});
		
		userId = prefs.getUserId();
		prefs.clear();
	}
	
	public void send(View v){
		final String pin = nuevoPin1.getText().toString();
		// Only the length is checked here: 123 or 12345 is rejected, while any four characters go
		// on to the match check.
		if (pin.length() != 4){
			UiUtils.showErrorAlert(context, "ERROR", "La clave debe ser de 4 dígitos.");
			return;
		}
		
		// Entering 1234 and 1243 fails this check and shows the mismatch alert; nothing is sent
		// until the user confirms the dialog.
		if (pin.equals(nuevoPin2.getText().toString())){
			try{
				UiUtils.showAceptanceAlert(context, "¡Atención!", "¿Estás seguro de querer continuar?", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The dialog is stored before the request starts, so both handler
						// callbacks can dismiss it.
						progress = UiUtils.showSendingDataDialog(context);
						ServerClient.cambiarClaveUsuario(userId, pin, rh_cambiarClave);
					}
				}, null);
			}catch(NumberFormatException e){
				UiUtils.showErrorAlert(context, "ERROR", "La clave debe contener únicamente números.");
			}
		}else{
			UiUtils.showErrorAlert(context, "ERROR", "Las claves que has escrito no coinciden.\n\nDebes escribir la misma clave en ambos campos.");
		}
	}

    AsyncHttpResponseHandler rh_cambiarClave = new AsyncHttpResponseHandler() {
		@Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			progress.dismiss();
			// validateResponse decides whether to go on; when it returns false the handler stops
			// with the dialog already gone.
			if (!ServerClient.validateResponse(context, responseBody))return;
			
            try {
            	// The body is decoded as UTF-8 JSON. A parse error or a missing RESULT is only
            	// logged, and no dialog appears.
            	final String data = new String(responseBody, "UTF-8");
				JSONObject result = new JSONObject(data);
            	String message = result.getString("RESULT");
            	UiUtils.showInfoDialog(context, "¡Todo listo!", message, new DialogInterface.OnClickListener() {						
            		@Override
            		public void onClick(DialogInterface dialog, int which) {
            			context.finish();
            		}
            	});
            }catch(final Exception e){
            	e.printStackTrace();
            }
		}

		@Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			progress.dismiss();
			// Any HTTP failure shows the generic server error, and the screen stays open so the
			// user can try again.
			UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
		
    };
	
	/**
	 * back and goBack both just close the screen.
	 */
	public void back(View v){
		finish();
	}
	public void goBack(View v){
		finish();
	}
}
