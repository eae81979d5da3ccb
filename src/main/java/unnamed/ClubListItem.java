package unnamed;

import com.ixbetia.eagle.data.dao.Club;

/**
 * One row of the bats list: a type header (no club) or a club under that type's title.
 */
public class ClubListItem {
    /**
     * A header row carries no club; a club row repeats its type's title.
     */
    public boolean isHeader;
    public String title;
    public Club club;

    public ClubListItem(boolean isHeader, String title, Club club) {
        this.isHeader = isHeader;
        this.title = title;
        this.club = club;
    }
}
