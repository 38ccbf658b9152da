/*
 * Holds the views of one chat message row and provides static helpers for opening a message's file
 * attachment in an external app. The constructor looks up each child view by id, checks that most
 * of them exist, and keeps the voice playback adapter. openFileWithViewer turns a link into a VIEW
 * intent. It first copies content and file links into the app cache through copyToCache and
 * exposes the copy through the FileProvider, then picks the MIME type from the file name's
 * extension before showing a chooser.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixnevia.zigap.R;

import io.sentry.config.StateHelpers;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;

public final class ChatMessageHolder extends BaseViewHolder {

    public final TextView userText;

    public final com.google.android.material.card.MaterialCardView imageContainer;

    public final com.google.android.material.card.MaterialCardView documentContainer;

    public final com.google.android.material.card.MaterialCardView textBubbleContainer;

    public final TextView cancelEditButton;

    public final View editModeContainer;

    public final EditText editText;

    /**
     * The adapter passed to the constructor, stored as given.
     */
    public final VoicePlaybackAdapter adapter;

    public final TextView confirmEditButton;

    /** The row's selection box (selection mode), hidden while the row shows its attachments. */
    public final View bSelect;

    public ChatMessageHolder(View itemView, VoicePlaybackAdapter baseAdapter) {
        super(itemView);
        // A null adapter throws before any view lookup takes place.
        Intrinsics.checkNotNullParameter(baseAdapter, "baseAdapter");
        View findViewById = itemView.findViewById(R.id.document_container);
        // Each checked lookup makes a layout missing that id fail here instead of at first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.documentContainer = (com.google.android.material.card.MaterialCardView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.image_container);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.imageContainer = (com.google.android.material.card.MaterialCardView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.text_bubble_container);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.textBubbleContainer = (com.google.android.material.card.MaterialCardView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.tv_user_text);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.userText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.et_edit_content);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.editText = (EditText) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.edit_mode_container);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.editModeContainer = findViewById6;
        View findViewById7 = itemView.findViewById(R.id.btn_cancel_edit);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.cancelEditButton = (TextView) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.btn_confirm_edit);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.confirmEditButton = (TextView) findViewById8;
        // Unlike the other views, b_select is stored without a null check, so this field is null
        // when the layout lacks that id.
        this.bSelect = itemView.findViewById(R.id.b_select);
        this.adapter = baseAdapter;
    }

    /**
     * Copies the content at uri into a new cache file and returns a FileProvider URI for it, or
     * null when the stream can't be opened or any exception occurs. The copy keeps the extension
     * of str: "report.pdf" gives ".pdf" and a name like shared_chat_file_<millis>.pdf, while a
     * null or empty str gives ".tmp".
     */
    public static Uri copyToCache(Context context, Uri uri, String str) {
        java.io.FileOutputStream outputStream;
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream == null) {
                return null;
            }
            String str2 = (str != null && str.length() != 0) ? ".".concat(StringUtil.substringAfterLast(str, ".")) : ".tmp";
            File file = new File(context.getCacheDir(), "shared_chat_file_" + System.currentTimeMillis() + str2);
            outputStream = StateHelpers.create(new FileOutputStream(file), file);
            try {
                Streams.copy(openInputStream, outputStream);
            } catch (Throwable th) {
                AppUtils.closeFinally(outputStream, th);
                throw th;
            } finally {
                openInputStream.close();
            }
            // Closes the output after a successful copy, before the file is exposed through the
            // provider.
            AppUtils.closeFinally(outputStream, null);
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * str is the link, str2 the file name used to find the extension, and str3 the fallback MIME
     * type.
     */
    public static void openFileWithViewer(String str, String str2, String str3, Context context) {
        String lowerCase;
        // With no link, a toast says in Persian that the file link is unavailable, and nothing is
        // opened.
        if (str == null || str.length() == 0) {
            Toast.makeText(context, "لینک فایل در دسترس نیست.", 0).show();
            return;
        }
        try {
            Uri parse = Uri.parse(str);
            Intent intent = new Intent("android.intent.action.VIEW");
            // Only content and file schemes are copied into the cache, and a failed copy falls
            // back to the original URI. Links with any other scheme, such as http, go to the
            // intent unchanged.
            if (Intrinsics.areEqual(parse.getScheme(), "content") || Intrinsics.areEqual(parse.getScheme(), "file")) {
                Uri copyToCache = copyToCache(context, parse, str2);
                if (copyToCache == null) {
                    copyToCache = parse;
                }
                parse = copyToCache;
            }
            // Unknown extensions keep the MIME type passed in by the caller.
            if (str2 != null && str2.length() != 0) {
                lowerCase = str2.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Example: "Report.PDF" lowercases to "report.pdf", giving extension "pdf" and the
                // type application/pdf.
                String extension = StringUtil.substringAfterLast(lowerCase, ".");
                switch (extension) {
                    case "doc":
                        str3 = "application/msword";
                        break;
                    case "docx":
                        str3 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                        break;
                    case "gif":
                    case "jpg":
                    case "png":
                    case "jpeg":
                    case "webp":
                        str3 = "image/*";
                        break;
                    case "pdf":
                        str3 = "application/pdf";
                        break;
                    case "txt":
                        str3 = "text/plain";
                        break;
                    case "xls":
                        str3 = "application/vnd.ms-excel";
                        break;
                    case "xlsx":
                        str3 = "application/vnd.openxmlformats-officedocument.spreadsheetml.spreadsheet";
                        break;
                    default:
                        break;
                }
            }
            intent.setDataAndType(parse, str3);
            // Grants the chosen app read access to the URI.
            intent.addFlags(1);
            context.startActivity(Intent.createChooser(intent, "باز کردن با..."));
        } catch (Exception e) {
            // Any failure, including no activity being able to handle the intent, is logged, and a
            // Persian toast says that no app was found to open the file.
            e.printStackTrace();
            Toast.makeText(context, "برنامه‌ای برای باز کردن این فایل پیدا نشد.", 0).show();
        }
    }
}
