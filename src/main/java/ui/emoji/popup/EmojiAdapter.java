/*
 * Backs the emoji grid. Each cell is a TextView inflated from row_emoji that shows one Emoji's
 * value in one colour, fixed per adapter. The nested listener type carries a tapped Emoji out to
 * whoever EmojiPopup hands it to.
 */
package ui.emoji.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldenix.keyboard.english.persian.language.typing.R;

import java.util.List;

import ui.emoji.popup.model.Emoji;

/**
 * Shows each emoji as text in a grid cell.
 */
public class EmojiAdapter extends BaseAdapter {

    private final List<Emoji> emojis;
    private final int textColor;

    public EmojiAdapter(List<Emoji> emojis, int textColor) {
        this.emojis = emojis;
        this.textColor = textColor;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Emoji getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they follow the list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_emoji, parent, false);
            // The colour is set only when a cell is inflated. Recycled cells came from this
            // adapter and already carry it, so only the text changes per position.
            cell.setTextColor(textColor);
        }
        cell.setText(emojis.get(position).value);
        return cell;
    }

    public interface OnEmojiClickedListener {
        void onEmojiClicked(Emoji emoji);
    }
}
