package ir.teldemex.Golzar.soundservise;

/**
 * Event listener for the home button presses on phone
 *
 */
public interface OnHomePressedListener {
    /**
     * Invoked on a home button press.
     */
    public void onHomePressed();

    /**
     * Invoked on a long home button press.
     */
    public void onHomeLongPressed();
}
