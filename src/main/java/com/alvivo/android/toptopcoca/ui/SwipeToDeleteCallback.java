/*
 * Lets the user swipe a RecyclerView row leftward to delete it from a DireccionesAdapter, and
 * paints a red strip with a scaled delete icon in the gap the row leaves as it slides.
 * Drag-to-reorder is turned off. A finished swipe calls back into the adapter with the row's
 * position. The icon and background drawables are created once and have their bounds reset on
 * every draw frame.
 */
package com.alvivo.android.toptopcoca.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.adapters.DireccionesAdapter;

public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private DireccionesAdapter mAdapter;
    private Drawable icon;
    private final ColorDrawable background;

    public SwipeToDeleteCallback(DireccionesAdapter adapter) {
        // 0 means no drag directions; LEFT is the only swipe direction, so dX passed to
        // onChildDraw is normally zero or negative.
        super(0, ItemTouchHelper.LEFT);
        mAdapter = adapter;
        // Requires btn_borrar to resolve to a bitmap drawable, since the cast throws otherwise.
        // The bitmap is rescaled to 50x50 pixels once here instead of on every frame.
        BitmapDrawable bd = (BitmapDrawable) ContextCompat.getDrawable(mAdapter.getContext(), R.drawable.btn_borrar );
        Bitmap b = bd.getBitmap();
        icon = new BitmapDrawable(Bitmap.createScaledBitmap(b,50, 50, true));

        background = new ColorDrawable(Color.RED);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every move, matching the drag flags of 0.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i){
        int position = viewHolder.getAdapterPosition();
        // Removal of the row is handed entirely to the adapter's deleteItem; this class keeps no
        // list of its own.
        mAdapter.deleteItem(position);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int backgroundCornerOffset = 20;

        // The vertical gap that centres the icon is reused as its right margin. For example, a 150
        // px row and a 50 px icon give a margin of 50 and iconTop at row top + 50.
        int iconMargin = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
        int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + icon.getIntrinsicHeight();

        if (dX < 0) {
            // Swiping left: show icon and red background on the right edge
            int iconLeft = itemView.getRight() - iconMargin - icon.getIntrinsicWidth();
            int iconRight = itemView.getRight() - iconMargin;
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            // The strip's left edge follows the finger, sitting 20 px past the row's moved edge.
            // For example, right 1080 and dX -300 put it at 760, running to the row's original
            // right edge.
            background.setBounds(itemView.getRight() + (int) dX - backgroundCornerOffset,
                    itemView.getTop(), itemView.getRight(), itemView.getBottom());
        }
        else {
            // Not swiping left: draw nothing
            icon.setBounds(0, 0, 0, 0);
            // The drawables are shared across rows and frames, so zero bounds keep the draw calls
            // below from repainting the previous frame's positions.
            background.setBounds(0, 0, 0, 0);
        }
        
        background.draw(c);
        icon.draw(c);
    }
}
