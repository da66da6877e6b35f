/*
 * Detail page: ReadMoreDB receives the activity and its getData() runs right after the inherited
 * Initialization has set the layouts. The back arrow returns to the previous screen.
 */
package ir.teldemex.Golzar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ir.teldemex.Golzar.dBinitializClass.ReadMoreDB;
import ir.teldemex.Golzar.initialActivity.ClassIniti;

public class ReadMore extends ClassIniti {
    ReadMoreDB readmore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Initialization(R.layout.read_more, R.layout.read_more_content, R.id.frame, this.getClass().getSimpleName(), this);
        readmore = new ReadMoreDB(this, this);
        readmore.getData();
        ImageView back_arrow = (ImageView) findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
