package ir.teldemex.Golzar.Model;

/**
 * One tomb or category row: its id, its name and its new-martyr count ("" when there is none).
 */
public class ViewModel {
    private final int id;
    public final String name;
    public final String up;

    public ViewModel(int id, String name, String up) {
        this.id = id;
        this.name = name;
        this.up = up;
    }

    public int getId() {
        return id;
    }
}
