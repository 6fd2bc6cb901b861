/*
 * Turns a plain View click into a Callback call that carries the id fixed at construction, so one
 * callback can serve many views and tell them apart by that id.
 */
package callback;

import android.view.View;

/**
 * A binding's click listener: reports the click to the binding with the listener's id.
 */
public class BindingClickListener implements View.OnClickListener {

    public interface Callback {
        void onClick(int id, View view);
    }

    private final Callback callback;
    private final int id;

    public BindingClickListener(Callback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(id, view);
    }
}
