package app.models.team;

/**
 * A team of a game; teamCode holds the id of the game it plays in.
 */
public class TeamItem {
    private String teamCode, name, image;

    public String getTeamCode() {
        return teamCode;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
