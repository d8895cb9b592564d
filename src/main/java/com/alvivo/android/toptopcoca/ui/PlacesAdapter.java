/*
 * Lists places for check-in, mixing places already registered on the server (those with an "ID"
 * key) and unregistered search results that carry GOOGLE_ID, LAT and LON. Registered rows show
 * contact data, an edit button and a highlight when selected. An unregistered row that is selected
 * opens a registration dialog the next time getView draws it, then clears the selection. Both the
 * edit and register dialogs show a loading state, send the data through ServerClient, and share
 * savePlaceResponse. On a valid reply it asks CheckInActivity to refresh; otherwise it stops the
 * loading state. The single static confirmDialog field holds whichever dialog was opened last, and
 * its buttons dismiss that one.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.CheckInActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase para manejar adaptador de lugares desde el servidor
 * y google places
 */
public class PlacesAdapter extends ArrayAdapter<JSONObject> {
	CheckInActivity context;
	public JSONObject[] data = null;
	/**
	 * Position chosen through setSelectedPosition, -1 for none; getView reads it to highlight or
	 * to trigger registration.
	 */
	public int selectedPosition = -1;
	int layoutResourceId;
    private static AlertDialog confirmDialog;
	
	public PlacesAdapter(CheckInActivity context, JSONObject[] data) {
		super(context, R.layout.row_lugar, data);
		this.context = context;
		this.data = data;
		this.layoutResourceId = R.layout.row_lugar;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		PlaceHolder holder;
		
		//asociaos holder a row_lugar para control de UI
    	if (convertView == null) {
    		LayoutInflater inflater = context.getLayoutInflater();
			convertView = inflater.inflate(layoutResourceId, parent, false);

			holder = new PlaceHolder();
			
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.rowLayout);
			holder.nombre = (TextView) convertView.findViewById(R.id.name_label);
			holder.fullNombre = (TextView) convertView.findViewById(R.id.full_name_label);
			holder.contactoTitle = (TextView) convertView.findViewById(R.id.contacto_title);
			holder.contacto = (TextView) convertView.findViewById(R.id.contacto_label);
			holder.registrado = (TextView) convertView.findViewById(R.id.registrado_label);
			holder.editar = (ImageButton) convertView.findViewById(R.id.btn_editar);
			
			convertView.setTag(holder);
    	}else{
    		holder = (PlaceHolder) convertView.getTag();
    	}
    	
    	//ocultamos todo
    	holder.contactoTitle.setVisibility(View.GONE);
    	holder.contacto.setVisibility(View.GONE);
    	holder.registrado.setVisibility(View.GONE);
    	holder.editar.setVisibility(View.GONE);
    	holder.nombre.setVisibility(View.GONE);
    	holder.fullNombre.setVisibility(View.GONE);
    	holder.layout.setBackgroundResource(R.drawable.place_unregistred);
		
		JSONObject object = data[position];
		
		try {
			holder.nombre.setText(object.getString("NOMBRE"));
			holder.fullNombre.setText(object.getString("NOMBRE"));
			
			// The presence of ID is what separates server-registered places from search results; a
			// registered place also needs CONTACTO or the catch skips the rest of the row.
			if (object.has("ID")) {
				//Lugar ya registrado
				//mostramos datos
				holder.nombre.setVisibility(View.VISIBLE);
				holder.contactoTitle.setVisibility(View.VISIBLE);
		    	holder.contacto.setVisibility(View.VISIBLE);
		    	holder.registrado.setVisibility(View.VISIBLE);
		    	holder.editar.setVisibility(View.VISIBLE);
		    	
		    	holder.contacto.setText( object.getString( "CONTACTO" ) );
		    	holder.layout.setBackgroundResource(R.drawable.place_registred);
		    	
		    	//marcamos el lugar seleccionado
		    	if (selectedPosition == position) {
		    		holder.layout.setBackgroundResource(R.drawable.place_selected);
				}
		    	
		    	//registramos evento de boton
		    	holder.editar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						updatePlace(position);
					}
				});
		    	
			}else{
				//Mostramos google places
				holder.fullNombre.setVisibility(View.VISIBLE);
				
				//verificamos si tenemos seleccionado esperando actualizacion
				if (selectedPosition == position) {
					// Registration is triggered while drawing: a selected unregistered row opens
					// the dialog once, and resetting the selection keeps the next redraw from
					// opening it again.
					registerPlace(selectedPosition);
					selectedPosition = -1;
				}
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return convertView;
	}
	
	/**
	 * Cambiamos la posicion del resgistro a agregar
	 */
	public void setSelectedPosition(int position){
		
		// Tapping the same position twice clears the selection; any other position replaces it.
		if (selectedPosition == position) {
			selectedPosition = -1;
		}else{
			selectedPosition = position;
		}
	}
	
	
    private static class PlaceHolder {
        RelativeLayout layout;
        TextView nombre;
        TextView contactoTitle;
        TextView contacto;
        TextView fullNombre;
        TextView registrado;
        ImageButton editar;
    }

	@Override
    public int getCount() {
        // Counts rows straight from the array given to the constructor.
        return data.length;
    }
	
    //Actualizando un lugar
    private void updatePlace(final int pos){
        
    	//preparamos filtro para 200 caracteres
    	InputFilter[] filterArray = new InputFilter[1];                                        

        // One filter array is shared by both fields, so each is capped at 200 characters.
        filterArray[0] = new InputFilter.LengthFilter(200);
    	
		//preparamos campos de texto para editar
		final EditText nombreInput = new EditText(context);
		nombreInput.setInputType(InputType.TYPE_CLASS_TEXT);
		nombreInput.setBackgroundResource(R.drawable.rect_text_edit);
		nombreInput.setFilters(filterArray);
		final EditText contactoInput = new EditText(context);
		contactoInput.setInputType(InputType.TYPE_CLASS_TEXT);
		contactoInput.setBackgroundResource(R.drawable.rect_text_edit);
		contactoInput.setFilters(filterArray);
		
		//ponemos padding de 20dp
		LinearLayout lyt = new LinearLayout(context);
        lyt.setOrientation(LinearLayout.VERTICAL);
        
        // 20dp converted to pixels for the current screen density, used for left, right and bottom
        // padding with none on top.
        int px = UiUtils.dpToPx(context, 20);
        lyt.setPadding(px, 0, px, px);
		
		//agregamos etiquetas y campos al dialog
		TextView tv1 = new TextView(context);
		tv1.setText("Nombre : ");
		
		TextView tv2 = new TextView(context);
		tv2.setText("Contacto : ");
        		
        lyt.addView(tv1);
        lyt.addView(nombreInput);
        lyt.addView(tv2);
        lyt.addView(contactoInput);
		
		
		//Obtenemos lugar
		final JSONObject place = data[pos];
		
		try {
			nombreInput.setText( place.getString("NOMBRE") );
			contactoInput.setText( place.getString("CONTACTO") );
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//confirmamos la actualizacion del lugar
        confirmDialog  = new AlertDialog.Builder(context)
        .setTitle(R.string.titulo_actualizar)
        .setMessage(R.string.mensaje_actualizar)
        .setCancelable(true)
        .setView(lyt)
        .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	
            	try {
            		//obtenemos datos
            		final String localId = place.getString("ID");
            		final String nombreFinal = nombreInput.getText().toString();
					final String contactoFinal = contactoInput.getText().toString();
					//enviamos a servidor
					context.loading(true);
					ServerClient.updatePlace(localId, nombreFinal, contactoFinal, savePlaceResponse);
				} catch (JSONException e) {
					e.printStackTrace();
				}
            	confirmDialog.dismiss();
            }
        })
        .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	confirmDialog.dismiss();
            }
        })
        .show();
    }
    
    /**
     * Registramos lugar
     */
    private  void registerPlace(final int selectedPos){
    	
    	//preparamos filtro para 200 caracteres
    	InputFilter[] filterArray = new InputFilter[1];                                        

        filterArray[0] = new InputFilter.LengthFilter(200);
    	
    	//obtenemos preferencias de usuario
    	UserPreferences pref = new UserPreferences(context);
    	
		//preparamos campo de texto para el contacto
		final EditText input = new EditText(context);
		input.setFilters(filterArray);
		// The company ID is read from user preferences when the dialog is built and sent together
		// with the new place.
		final String empresaId = pref.getCompanyId();
		input.setInputType(InputType.TYPE_CLASS_TEXT);
		input.setBackgroundResource(R.drawable.rect_text_edit);
        
		//confirmamos el registro del lugar
        confirmDialog  = new AlertDialog.Builder(context)
        .setTitle(R.string.titulo_registrar)
        .setMessage(R.string.mensaje_registrar)
        .setCancelable(true)
        .setView(input)
        .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	// The place data comes from data[selectedPos] when Aceptar is pressed; only the
            	// contact is typed by the user.
            	JSONObject object = data[selectedPos];
            	try {
            		//obtenemos datos
            		final String idGoogle = object.getString("GOOGLE_ID");
					final String nombre = object.getString("NOMBRE");
					final String latitud = object.getString("LAT");
					final String longitud = object.getString("LON");
					final String contacto = input.getText().toString();
					//enviamos a servidor
					context.loading(true);
					ServerClient.savePlace(idGoogle, nombre, latitud, longitud, contacto, empresaId, savePlaceResponse);
				} catch (JSONException e) {
					e.printStackTrace();
				}
            	confirmDialog.dismiss();
            }
        })
        .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	confirmDialog.dismiss();
            }
        })
        .show();
    }
    
    //respuesta a guardado lugar
  	AsyncHttpResponseHandler savePlaceResponse = new AsyncHttpResponseHandler(){
  		//success de json
  	    @Override
  	    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
  	        //verificamos que ningun valor de error venga
  	    	if (ServerClient.validateResponse(context, responseBody)) {
  	    		context.refresh();
			}else{
				context.loading(false);
			}
  	    }

  	    //status diferente de 200
  	    @Override
  	    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
  	         // Non-2xx or network errors show a generic server error and end the loading state.
  	         UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
  	         
  	         context.loading(false);
  	    }  

  	};

}
