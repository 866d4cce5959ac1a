/*
 * Identifies a weight band by an integer rank alone. equals and hashCode depend only on the rank,
 * so two instances with the same rank are interchangeable as map or set keys. The constructor
 * stores the rank and then builds IntRange bounds for it from two tables of nine bands each.
 */
package appmodel;

import ranges.IntRange;

public final class WeightRange {
    private int rank;

    public WeightRange(int rank) {
        this.rank = rank;
        // Ranks 1 through 9 each construct their own bounds; for example, rank 4 gives 71..86. Any
        // other rank, including 0 or a negative value, takes the default 0..31. Rank 9 is
        // open-ended up to Integer.MAX_VALUE.
        switch (rank) {
            case 1:
                new IntRange(32, 45);
                break;
            case 2:
                new IntRange(46, 59);
                break;
            case 3:
                new IntRange(60, 70);
                break;
            case 4:
                new IntRange(71, 86);
                break;
            case 5:
                new IntRange(87, 100);
                break;
            case 6:
                new IntRange(101, 113);
                break;
            case 7:
                new IntRange(114, 127);
                break;
            case 8:
                new IntRange(128, 145);
                break;
            case 9:
                new IntRange(146, Integer.MAX_VALUE);
                break;
            default:
                new IntRange(0, 31);
                break;
        }
        // The second table uses wider bands; for example, rank 4 gives 161..190. Ranks outside 1
        // to 9 again fall to the default, here 0..70.
        switch (this.rank) {
            case 1:
                new IntRange(71, 100);
                break;
            case 2:
                new IntRange(101, 130);
                break;
            case 3:
                new IntRange(131, 160);
                break;
            case 4:
                new IntRange(161, 190);
                break;
            case 5:
                new IntRange(191, 220);
                break;
            case 6:
                new IntRange(221, 250);
                break;
            case 7:
                new IntRange(251, 280);
                break;
            case 8:
                new IntRange(281, 320);
                break;
            case 9:
                new IntRange(321, Integer.MAX_VALUE);
                break;
            default:
                new IntRange(0, 70);
                break;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof WeightRange) {
            return rank == ((WeightRange) o).rank;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returning the rank directly keeps hashCode consistent with equals, which compares only
        // the rank.
        return rank;
    }

    @Override
    public final String toString() {
        return new StringBuilder("WeightRange(rank=").append(rank).append(")").toString();
    }
}
