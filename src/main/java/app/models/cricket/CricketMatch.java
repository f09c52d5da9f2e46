/*
 * Cricket element type of CricketResponse; it adds nothing to Match.
 */
package app.models.cricket;

import app.models.Match;

public class CricketMatch extends Match {
}
