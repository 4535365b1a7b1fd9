package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ItemPickerDialog extends Dialog {

    private ItemClickListener listener;

    public ItemPickerDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }

    public void setListener(ItemClickListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716202013715L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ItemClickListener {
        void onItemClick(ExpandItem item);
    }
}
