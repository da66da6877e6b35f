/*
 * Contact screen: after the inherited Initialization sets up the layouts, the back arrow returns
 * to the previous screen. Two public View handlers open a fixed channel link with ACTION_VIEW or
 * hand a fixed phone number to the dialer.
 */
package ir.teldemex.Golzar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ir.teldemex.Golzar.initialActivity.ClassIniti;

public class ContactUs extends ClassIniti {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Initialization(R.layout.contact_us_main, R.layout.contact_us, R.id.frame_intro, this.getClass().getSimpleName(), this);
        ImageView back_arrow = (ImageView) findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    public void goToChannel(View view) {
        Uri uri = Uri.parse("https://telegram.me/examplechannel");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void call_us(View view) {
        Uri number = Uri.parse("tel:00000000000");
        // ACTION_DIAL only fills the number into the dialer and the user must still press call, so
        // this intent needs no call permission.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }

}
