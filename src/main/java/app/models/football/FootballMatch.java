/*
 * Football element type of FootballResponse; it adds nothing to Match.
 */
package app.models.football;

import app.models.Match;

public class FootballMatch extends Match {
}
