/*
 * Wraps the teams/{gameId} response, whose teams array fills the list.
 */
package app.models.team;

import java.util.List;

public class TeamResponse {
    private List<TeamItem> teams;

    public List<TeamItem> getTeams() {
        return teams;
    }
}
