/*
 * Holds four public strings for one table row. The constructor sets them and the adapter reads
 * them directly when binding.
 */
package ir.teldemex.Golzar.nemodar.Model;

public class Items {
    public String abundance;
    public String percent;
    public String nameItem;
    public String numberColumn;

    public Items(String abundance, String percent,String nameItem,String numberColumn)
    {
        this.abundance = abundance;
        this.percent=percent;
        this.nameItem=nameItem;
        this.numberColumn=numberColumn;

    }
}
