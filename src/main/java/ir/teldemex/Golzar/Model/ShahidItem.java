/*
 * A plain holder for one martyr row: an int id plus strings for the title, the thumbnail and a
 * count, each read and written through its own getter and setter. The class does no checking, so
 * any string field may be null.
 */
package ir.teldemex.Golzar.Model;

/**
 * One martyr row of a list. A null count hides the "new" badge.
 */
public class ShahidItem {
    private int id;
    private String title;
    private String thumbnail;
    private String count;

    public int getid() {
        return id;
    }

    public void setid(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
