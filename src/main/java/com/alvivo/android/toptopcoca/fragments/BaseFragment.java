package com.alvivo.android.toptopcoca.fragments;

import androidx.fragment.app.Fragment;

import com.alvivo.android.toptopcoca.utils.ImageCache;

import org.json.JSONObject;

/**
 * Base de los fragments del concurso que se actualizan con los datos del server.
 */
public abstract class BaseFragment extends Fragment {	
	public BaseFragment() {
		super();
	}
	/**
	 * Receives the latest contest JSON and the cache used to load its images. Subclasses redraw
	 * their views from these.
	 */
	public abstract void refresh(JSONObject data, ImageCache imageCache);
}
