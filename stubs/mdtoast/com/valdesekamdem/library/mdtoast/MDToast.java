// Stand-in for the MDToast library, which no registry here serves: a platform toast of our own
// whose text sits on a colour telling its kind, holding only the members this app calls.
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class MDToast {
    public static final int LENGTH_SHORT = 0;
    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_ERROR = 2;
    private static final int[] COLOURS = {0xFF1565C0, 0xFF2E7D32, 0xFFC62828};

    private final Toast toast;

    private MDToast(Toast toast) {
        this.toast = toast;
    }

    public static MDToast makeText(Context context, String message, int duration, int type) {
        Toast toast = Toast.makeText(context, message, duration);
        // Only a coloured text view is shown; the MDToast library's toast also carries an icon for
        // its type.
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(COLOURS[type]);
        view.setPadding(32, 16, 32, 16);
        toast.setView(view);
        return new MDToast(toast);
    }

    public void show() {
        toast.show();
    }
}
