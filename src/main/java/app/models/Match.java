/*
 * Plain data holder that Gson fills by reflection from the API's JSON. It has getters only, so
 * field names must match the JSON keys.
 */
package app.models;

/**
 * A match as the API sends it; cricket and football matches share these fields.
 */
public class Match {
    /**
     * These are all strings, including date, so the values are shown exactly as sent, with no
     * parsing.
     */
    private String id, code, description, team, versus, date, type, firstTeamImage, secondTeamImage;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getTeam() {
        return team;
    }

    public String getVersus() {
        return versus;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getFirstTeamImage() {
        return firstTeamImage;
    }

    public String getSecondTeamImage() {
        return secondTeamImage;
    }
}
