/*
 * Displays a list of prizes, one image per JSON object, loaded through the shared ImageCache. A
 * row whose SIN_PREMIO is "TRUE" hides its content. Other rows load BANNER_A and fade the image
 * when the FINAL date has passed.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PremiosAdapter extends ArrayAdapter<JSONObject> {
	Activity context;
	int layoutResourceId;
	JSONObject[] data = null;
	/**
	 * Toggled by setSelectedPosition between a position and -1.
	 */
	int selectedPosition = -1;
	ImageCache cache;
	
	public PremiosAdapter(Activity context, JSONObject[] data, ImageCache cache) {
		super(context, R.layout.row_premio, data);
		this.context = context;
		this.layoutResourceId = R.layout.row_premio;
		this.data = data;
		this.cache = cache;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PremioHolder holder;
		if (convertView == null) {
    		LayoutInflater inflater = context.getLayoutInflater();
			convertView = inflater.inflate(layoutResourceId, parent, false);

			holder = new PremioHolder();
			
			holder.openLayout = (RelativeLayout) convertView.findViewById(R.id.openLayout);
			holder.openImage = (TouchImageView) convertView.findViewById(R.id.imgPremioOpen);
			
			convertView.setTag(holder);
    	}else{
    		holder = (PremioHolder) convertView.getTag();
    	}
		
		//Obtenemos objeto premio
		final JSONObject premio = data[position];
		
		try {
			//no hay premio
			if ("TRUE".equals(premio.getString("SIN_PREMIO"))) {
				holder.openLayout.setVisibility(View.GONE);
				return convertView;
			}
			
			holder.openLayout.setVisibility(View.VISIBLE);
			final String fecha = premio.getString("FINAL");
			final String bannerA= premio.getString("BANNER_A");
			//cargamos imagen del premio
			UiUtils.loadImageUrl(cache, holder.openImage, bannerA);
			
			
			//atenuamos el premio si ya vencio
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			float alpha = 1f;
			try {
				
				Date premioExpiro = dateFormat.parse(fecha);
				if ( premioExpiro.before(new Date()) ) {
					alpha = 0.3f;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			
			holder.openImage.setAlpha(alpha);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return convertView;
	}
	
	/**
	 * Alterna la posicion del premio seleccionado
	 */
	public void setSelectedPosition(int position, View view){
		// Selecting the current position again clears it to -1; another position replaces it.
		if (selectedPosition == position) {
			selectedPosition = -1;
			
		}else{
			selectedPosition = position;
		}
	}
    
    public class PremioHolder {
        RelativeLayout openLayout;
        TouchImageView openImage;
    }
	
}
