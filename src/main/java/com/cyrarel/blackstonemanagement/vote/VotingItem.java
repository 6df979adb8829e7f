/*
 * Holds one voting entry as four strings, set once in the constructor and exposed only through
 * getters. VotingAdapter displays the name, end date and status.
 */
package com.cyrarel.blackstonemanagement.vote;

public class VotingItem {
    private String votingName;
    private String votingDateEnd;
    private String status;
    /**
     * The link is stored and returned unchanged, with no formatting or checks applied.
     */
    private String votingLink;

    public VotingItem(String votingName, String votingDateEnd, String status, String votingLink) {
        this.votingName = votingName;
        this.votingDateEnd = votingDateEnd;
        this.status = status;
        this.votingLink = votingLink;
    }

    // Getters
    public String getVotingName() {
        return votingName;
    }

    public String getVotingDateEnd() {
        return votingDateEnd;
    }

    public String getStatus() {
        return status;
    }

    public String getVotingLink() {
        return votingLink;
    }
}
