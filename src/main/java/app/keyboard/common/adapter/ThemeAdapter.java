/*
 * Binds a list of ThemeItem previews to RecyclerView rows and turns a row tap into the stored
 * theme choice. onBindViewHolder reads each item's imageId and selected flag, and takes the row
 * label from the names array by position. The click listener set in ThemeHolder passes the tapped
 * position to select. select writes the preferences, rewrites every item's selected flag so
 * exactly one is set, rebinds all rows and finishes the activity. The items list is the one passed
 * to the constructor, and it is changed in place.
 */
package app.keyboard.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.common.model.ThemeItem;

import com.beldenix.keyboard.english.persian.language.typing.R;

import java.util.ArrayList;

/**
 * The theme list: each row shows the theme's image and name, with a mark on the selected one. A
 * tap stores the theme (theme_pref = position, theme_selected_pref = true, so the keyboard is
 * rebuilt), moves the mark, tells the user and closes the screen.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {

    private final Context context;
    /**
     * Changed in place by select; the caller's list sees the new selected flags.
     */
    private final ArrayList<ThemeItem> items;
    private final Activity activity;
    /**
     * Row labels indexed by position; this array may be shorter than items.
     */
    private final String[] names;

    /**
     * selected is the stored theme; the items already carry it in their selected flag.
     */
    public ThemeAdapter(Context context, ArrayList<ThemeItem> items, Activity activity, int selected, String[] names) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        ThemeItem item = items.get(position);
        holder.image.setImageResource(item.imageId);
        // A position past the end of names gets an empty label instead of an
        // ArrayIndexOutOfBoundsException; for example, 10 items and 8 names leave rows 8 and 9
        // unlabelled.
        holder.name.setText(position < names.length ? names[position] : "");
        holder.mark.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }

    private void select(int position) {
        // commit writes synchronously, so both values are stored before the activity finishes
        // below.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit()
                .putInt(context.getString(R.string.theme_pref), position)
                .putBoolean(context.getString(R.string.theme_selected_pref), true)
                .commit();
        // With 5 items and position 2, only items[2].selected ends up true, so the mark shows on
        // one row only.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        // The whole list is rebound because the old mark could be on any row.
        notifyDataSetChanged();
        // When language_en is unset, the default false picks the non-English toast text.
        boolean english = prefs.getBoolean(context.getString(R.string.language_en), false);
        Toast.makeText(context, english ? R.string.theme_selecte_oth : R.string.theme_selecte, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    public class ThemeHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final View mark;

        ThemeHolder(View view) {
            super(view);
            image = view.findViewById(R.id.row_theme_image);
            name = view.findViewById(R.id.row_theme_name);
            mark = view.findViewById(R.id.row_theme_mark);
            view.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while the adapter's data is being
                // rebound; a tap at that moment is ignored instead of selecting a wrong index.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    select(position);
                }
            });
        }
    }
}
