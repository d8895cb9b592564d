/*
 * Shows a form for an invoice number and an amount, labelled and branded from the contest JSON
 * held by ContestActivity, and submits it to the server after the user confirms. onCreateView
 * builds the views, onActivityCreated fetches the contest data and image cache and fills the views
 * through refresh, and the submit button runs facturar. facturar opens a confirmation dialog whose
 * accept button shows a progress dialog and starts the request; responseHandler later dismisses
 * that same progress dialog and either congratulates the user and clears the fields or shows an
 * error.
 */
package com.alvivo.android.toptopcoca.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.ContestActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment que captura unicamente el numero de factura y el monto gastado en la
 * misma.
 * 
 */
public class FacturarFragment extends BaseFragment {
	private EditText facturaField;
	private EditText montoField;
	private TextView montoLabel;
	private TextView facturaLabel;
	private UrlImageView contestLogo;
	private JSONObject data;
	private ImageCache imageCache;
	private AlertDialog confirmDialog;
	private ProgressDialog progress;
	/**
	 * Kept as a field so onActivityCreated can attach the touch listener that hides the keyboard.
	 */
	private View rootView;

	public FacturarFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_facturar, container,
				false);
		contestLogo = (UrlImageView) rootView.findViewById(R.id.contestLogo);
		facturaLabel = (TextView) rootView.findViewById(R.id.facturaLabel);
		facturaField = (EditText) rootView.findViewById(R.id.facturaField);
		montoField = (EditText) rootView.findViewById(R.id.montoField);
		montoLabel = (TextView) rootView.findViewById(R.id.montoLabel);
		Button facturar = (Button) rootView
				.findViewById(R.id.facturarButton);
		facturar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes null because facturar does not use its view argument.
				facturar(null);
			}
		});
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Touching blank parts of the form closes the keyboard; returning false leaves the event
		// unconsumed so normal touch handling still runs.
		rootView.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
		        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		        View focus = getActivity().getCurrentFocus();
		        if (focus != null) {
		        	imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		        }
				return false;
			}});
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ContestActivity contestActivity = (ContestActivity) getActivity();
		data = contestActivity.getData();
		imageCache = contestActivity.getImageCache();
		// Runs here rather than in onCreateView because it needs the activity's data, and the
		// views found in onCreateView must already exist.
		refresh(data, imageCache);
	}

	/**
	 * Actualiza el contenido del fragmento con los datos recibidos del server.
	 * 
	 * @param data
	 *            - Objeto JSON del server con los datos del concurso
	 * @param imageCache
	 *            - ImageCache para cargar los logos
	 */
	@Override
	public void refresh(JSONObject data, ImageCache imageCache) {
		this.data = data;
		this.imageCache = imageCache;
		// The four keys are read in order inside one try; a missing key skips every later step, so
		// for example a missing LOGO leaves both labels unset and both fields uncleared.
		try {
			UiUtils.loadImageUrl(imageCache, contestLogo,
					data.getString("LOGO"));
			montoLabel.setText(data.getString("TIPO_MONTO"));
			montoField.setText("");
			facturaLabel.setText(data.getString("TIPO_FACTURA"));
			facturaField.setText("");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pide confirmar los datos y luego envia la factura al server.
	 * 
	 * @param view
	 *            - Vista asociada al llamado
	 */

	public void facturar(View view) {
		final String factura = facturaField.getText().toString();
		final String monto = montoField.getText().toString();
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getActivity().getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
		// Only the amount is checked; an empty invoice number still reaches the confirmation
		// dialog.
		if (monto.isEmpty()) {
			UiUtils.showErrorAlert(getActivity(), R.string.alerta,
					R.string.debe_llenar_los_campos);
		} else {
			// Example: with labels Factura and Monto and inputs 123 and 50, the message lists "-
			// Factura: 123" and "- Monto: 50" under the prompt.
			String verifyMsg = "Por favor verifique que los datos introducidos sean los correctos.\n"
					+ "  - "
					+ facturaLabel.getText()
					+ ": "
					+ factura
					+ "\n"
					+ "  - "
					+ montoLabel.getText()
					+ ": "
					+ monto;
			confirmDialog = new AlertDialog.Builder(getActivity())
					.setTitle(R.string.verifique)
					.setMessage(verifyMsg)
					.setCancelable(true)
					.setPositiveButton(R.string.aceptar,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Assigned before the request starts so the response handler,
									// which dismisses it in both callbacks, finds it set.
									progress = UiUtils
											.showSendingDataDialog(getActivity());
									try {
										UserPreferences userPreferences = 
												new UserPreferences(getActivity());
										ServerClient.facturar(
												data.getString("ID"), userPreferences.getUserId(),
												factura, monto,
												responseHandler);
									} catch (JSONException e) {
										// A missing ID in the contest data means no request was
										// sent, so the progress dialog is closed here instead of
										// by the handler.
										e.printStackTrace();
										progress.dismiss();
										UiUtils.showErrorAlert(getActivity(),
												R.string.error_label,
												R.string.server_error_msg);
									}
								}
							})
					.setNegativeButton(R.string.cancelar,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									confirmDialog.dismiss();
								}
							}).show();
		}
	}

	/**
	 * Shared by every submission from this fragment; it reads progress and the form fields only
	 * when the server answers.
	 */
	AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			progress.dismiss();
			// When validateResponse rejects the body, this method returns at once and the fields
			// keep their values.
			if (!ServerClient.validateResponse(getActivity(), responseBody))
				return;
			try {
				// A decoding or parse failure lands in the catch, which only logs, so no success
				// message appears and the fields are not cleared.
				String response = new String(responseBody, "UTF-8");
				// Solo se valida que la respuesta sea JSON
				new JSONObject(response);
				UiUtils.showInfoDialog(getActivity(), R.string.felicidades,
						R.string.meta_cerca);
				facturaField.setText("");
				montoField.setText("");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] errorResponse, Throwable e) {
			progress.dismiss();
			UiUtils.showErrorAlert(getActivity(), R.string.error_label,
					R.string.server_error_msg);
		}
	};
}
