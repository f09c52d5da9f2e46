/*
 * Wraps the cricket endpoint's JSON, whose matches array fills the list.
 */
package app.models.cricket;

import java.util.List;

public class CricketResponse {
    private List<CricketMatch> matches;

    public List<CricketMatch> getMatches() {
        return matches;
    }
}
