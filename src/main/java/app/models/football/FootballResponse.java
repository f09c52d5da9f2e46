/*
 * Wraps the football endpoint's JSON, whose matches array fills the list.
 */
package app.models.football;

import java.util.List;

public class FootballResponse {
    private List<FootballMatch> matches;

    public List<FootballMatch> getMatches() {
        return matches;
    }
}
