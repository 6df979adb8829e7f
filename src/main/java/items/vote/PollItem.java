package items.vote;

/** A vote of the owner's community: its title, end date, status and the page to vote on. */
public class PollItem {
    public final String title;
    public final String endDate;
    public final String status;
    public final String link;

    public PollItem(String title, String endDate, String status, String link) {
        this.title = title;
        this.endDate = endDate;
        this.status = status;
        this.link = link;
    }
}
