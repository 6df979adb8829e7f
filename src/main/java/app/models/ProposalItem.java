package app.models;

/** An access code of the owner's list: its title, number, and whether it is active and editable. */
public class ProposalItem {
    public int id;
    public String title;
    public String codeNumber;
    public boolean active;
    public boolean editable;
}
