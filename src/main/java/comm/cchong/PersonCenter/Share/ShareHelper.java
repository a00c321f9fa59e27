/*
 * Offers a share dialog with three choices and turns the pick into a plain-text send intent, shown
 * through the system chooser.
 */
package comm.cchong.PersonCenter.Share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

public class ShareHelper {

    /**
     * A dialog titled title with three ways to share: Weibo (weiboText), WeChat (linkTitle and
     * linkText) and Others (subject and text). A pick opens Android's share chooser with them.
     */
    public static void initDlg(final Activity activity, final String title, final String weiboText, final String linkTitle,
                               final String subject, final String linkText, final String text) {
        // The listener reads the final parameters later, when the user picks, after initDlg has
        // returned.
        new AlertDialog.Builder(activity).setTitle(title).setItems(new String[]{"Weibo", "WeChat", "Others"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item indexes follow the array. 0 (Weibo) sends only weiboText, 1
                        // (WeChat) sends linkTitle as subject with linkText, and any other index
                        // sends the general subject and text.
                        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
                        if (which == 0) {
                            intent.putExtra(Intent.EXTRA_TEXT, weiboText);
                        } else if (which == 1) {
                            intent.putExtra(Intent.EXTRA_SUBJECT, linkTitle).putExtra(Intent.EXTRA_TEXT, linkText);
                        } else {
                            intent.putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
                        }
                        // The chooser reuses the dialog title and carries the send intent as its
                        // EXTRA_INTENT.
                        activity.startActivity(Intent.createChooser(intent, title));
                    }
                }).show();
    }
}
