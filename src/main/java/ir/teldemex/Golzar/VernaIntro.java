/*
 * Shows an introduction screen. On creation it sets up its layouts through the inherited
 * Initialization, wires the back arrow to normal back navigation, and fills two text views and an
 * image with fixed content. A separate public handler opens an external web address. The screen
 * keeps no state between calls.
 */
package ir.teldemex.Golzar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.teldemex.Golzar.initialActivity.ClassIniti;

public class VernaIntro extends ClassIniti {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the outer and content layouts, the frame id and the class's simple name to the
        // inherited setup, and all view lookups below come after it.
        Initialization(R.layout.verna_intro, R.layout.verna_intro_content,
                R.id.frame_intro, this.getClass().getSimpleName(), this);
        ImageView back_arrow = (ImageView) findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same path as the system back key, so tapping the arrow and pressing
                // back end the same way.
                onBackPressed();
            }
        });

        TextView txt_about_bnyad = (TextView) findViewById(R.id.txt_about_bnyad);

        // Builds the whole body as one string, where the embedded "\n" and "\n\n" give line and
        // paragraph breaks and the escaped quotes wrap the attribution line.
        String s = "\n" +
                "یاد شهدا،افتخارات شهدا، عزت شهدا را همه باید نصب العین خودشان قرار بدهند، نگذارید فراموش بشوند.  "+"\"" +
                "مقام معظم رهبری" +"\"" +"\n\n" +
                "تاریخ گهربار انقلاب اسلامی و جنگ تحمیلی سرشار از صحنه های حیرت آوری از پایداری و مقاومت ، " +
                "حماسه آفرینی و شهادت طلبی مردانی است که تقدیرشان به زیبایی رقم خورد و چون یاران ابا عبدالله الحسین (ع)، چون شب " +
                "عاشورایی حقیقت خلقتشان آشکار شد، بر ماست که با احیاء و تعمیق یاد و خاطره آن همه شیدایی با ترنم عاشقانه، در اذهان جامعه، بویژه " +
                "نسل جوان، اثاری بی بدیل، به گونه ای که عطر نفس های اندیشه والایشان در جامعه بپیچد، خلق نماییم." +
                "\n\n" +
                "بی شک آثار دیجیتالی در عرضه و نشر این مفاهیم ارزشمند یک ابزار فوق العاده است که با آن میتوان بستری مناسب برای پاسداشت فرهنگ ایثار و شهادت در جامعه فراهم آورد." +
                "\n\n" +
                "بدین سبب بر اساس نیازمندی های جامعه در این مهم معاونت فرهنگی و امور اجتماعی استان با استمداد از الطاف بیکران الهی و عنایت ویژه امام مهربانی ، امام عصر (عج)، همچون زینتی که مدیحه سرای افکار ژرف چون حسینی بود، در قالب بهترین خلق اثر، گامی زینب گونه بردارد تا چون فردایی، تمام داشته های خود را نشر ارزش های معنا گرایانه، عاشقانه ترین عاشقان  بنداند، که مرگ را به سخره گرفته و شهادت را چون \"اهلی من العسل\" دانستند.اثری که پیش روی دارید، معرفی شهدای آرمیده در گلزار شهدای گیلان می باشد که عارفانه زیستند و عاشقانه به ندای نغزعرفان، لبیک گفتند و در مسیر پر حلاوت عاشقی،عشق ورزی کردند و به نورانیت رسیدند و در این مسیر، به نیکوترین وجه وصال دوست دست یافتند." +
                "\n\n" +
                "اداره کل بنیاد شهید و امور ایثارگران استان گیلان\nمعاونت فرهنگی و امور اجتماعی\nاداره هنری، اسناد و انتشارات" ;
        txt_about_bnyad.setText(s);
        TextView txt_about_bnyad_one = (TextView) findViewById(R.id.txt_about_bnyad_one);
        txt_about_bnyad_one.setText("بسم الله الرحمن الرحیم");

        ImageView bonyad_img= (ImageView) findViewById(R.id.bonyad_image);
        bonyad_img.setImageResource(R.drawable.bonyad);
    }

    /**
     * Takes a View so it has the shape of a click handler. ACTION_VIEW on a web URI lets the
     * system pick the app that opens it, and startActivity throws ActivityNotFoundException if no
     * app can.
     */
    public void goToTel(View view) {
        Uri uri = Uri.parse("https://telegram.me/example_user");
        Intent in = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(in);
    }
}
