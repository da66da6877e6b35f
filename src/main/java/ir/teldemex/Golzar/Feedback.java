/*
 * Feedback screen: the inherited Initialization sets up the layouts and the back arrow returns to
 * the previous screen. sendInfoByTeleg opens a messaging app by resolving a username through its
 * tg: URI scheme.
 */
package ir.teldemex.Golzar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import ir.teldemex.Golzar.initialActivity.ClassIniti;
import ir.teldemex.Golzar.initialActivity.MyEditText;
import ir.teldemex.Golzar.initialActivity.MyTextView;

public class Feedback extends ClassIniti {
    MyEditText et_feed;
    MyTextView counter_text;
    ScrollView scrollView;
    int maximum_character = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Initialization(R.layout.feedback, R.layout.feedback_content, R.id.frame, this.getClass().getSimpleName(), this);
        final ImageView back_arrow = (ImageView) findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void sendInfoByTeleg(View view) {
        Uri uri = Uri.parse("tg://resolve?domain=example_user");
        // The tg: scheme resolves only if an app registered for it is installed; otherwise
        // startActivity throws ActivityNotFoundException, which is caught and shown as a long
        // Toast instead of crashing the activity.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "برنامه تلگرام روی این دستگاه نصب نیست", Toast.LENGTH_LONG).show();
        }
    }
}
