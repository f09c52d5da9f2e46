/*
 * Lists the chapters of a built-in e-book as cards that expand and collapse on tap, with every
 * title and body held in two parallel string arrays. The constructor sizes a per-chapter flag
 * array from the title count. Binding fills a card's title and body, sets the body's visibility
 * from that chapter's flag, and attaches a click listener that flips the flag and the visibility
 * together. The flags live in the adapter rather than in the views, so a row scrolled away and
 * back keeps its expanded or collapsed state. Each card is built from the same row layout that the
 * question list uses.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;

public class EbookChapterAdapter extends RecyclerView.Adapter<EbookChapterAdapter.EbookViewHolder> {

    /**
     * One entry per chapter, 0 or 1: 0 means the next tap on that card shows its body, and 1 means
     * the next tap hides it.
     */
    public int[] expandedIndex;
    /**
     * Used only to get a LayoutInflater when rows are created, and kept for the adapter's whole
     * life.
     */
    public Context context;

    /**
     * The row count comes from this array, so it decides how many chapters exist. With 11 entries,
     * positions run from 0 to 10, and every index into paragraphs and expandedIndex uses the same
     * position.
     */
    public String[] titles = {"Introduction", "First you need to understand this", "Understanding Your Bad Days",
            "Biggest Reason Of Loss - Investing Too Much In A Match",
    "Biggest Reason Of Loss - Greedy Mindset",
    "Avoid Bad Matches",
    "Best Matches To Invest High",
    "Which type of Leagues to Join",
    "What About Grand Leagues?",
    "Final Words",
    "Important Note -"};


    /**
     * Matched to titles by index, so entry 3 is the body shown under titles[3]. It must have at
     * least as many entries as titles, or binding the last rows throws
     * ArrayIndexOutOfBoundsException; both arrays hold 11 entries now.
     */
    public String[] paragraphs = {"Hello Friends, in this E-book I will share with you some of my Personal Strategies and Investment mindset that'll help you to decrease your losses and stay in profit.\n" +
            "\n" +
            "Making a match Winning team is not the only skill you need in Dream11/Fantasy Sport.  Many a times it happens that you are making a good team in 50–60% of the matches still you end up in loss.\n" +
            "\n" +
            "Also since the Big World Cup Is On its way, everyone will be putting money Mindlessly in this tournament and most of them will end up losing it.\n" +
            "\n" +
            "So here are some points to get your mindset ready for it : ",

            "As a Fantasy Player, the biggest mistake you make, is that you try to play each and every match.\n" +
            "\n" +
            "And as this is a universal fact, you cannot win every single league you play. Even many Experts will have a bad day here and there.\n" +
            "\n" +
            "So you need to get this in mind that Winning every league in Fantasy Sport is almost impossible.\n" +
            "\n" +
            "Fantasy BNPE_Cricket is a type of Betting and its 60% luck, where eventually you are betting on a Player making him your Captain.\n" +
            "\n" +
            "Sure, we can select the most in form player, and go with the venue records and what kind of bowler he will be facing. But at the end, if its his day then only he will play and 30–40% will be effected by team combination which is a pure skill game.",

            "– Your Total Winning on a Fantasy site is just like a Company's Share performing in Stock Market\n" +
            "\n" +
            "If you plot your Total Winnings on a Graph paper, it will behave exactly like a Stock Market Share.\n" +
            "\n" +
            "Sometimes it goes up. Sometimes it goes down.\n" +
            "\n" +
            "It goes up when you had a good day It goes down when you had a bad day.\n" +
            "\n" +
            "So You need to avoid these bad days as much as possible.\n" +
            "\n" +
            "Usually bad days comes after a Winning streak of 2–3 days.  So when you win continuous for 2–3 days. It is highly recommended to avoid playing for 1–2 days. Not even a 15rs Small League. This is a must. Take rest that day.\n" +
            "\n" +
            "Even taking a rest after every good day is a nice strategy.\n" +
            "\n" +
            "This way you will decrease the Negative Impact on your Balance.",

            "In my 4 Years of Experience, the biggest loss I've faced is whenever i tried to Bet Too much in a match getting over excited.  Never Do that.  Never invest more than 25% of your total balance in a match. Make this your mantra. You can invest less, but never invest more.  So even if you end up losing everything in that match, you will still have rest 75% to cover and win",

            "We all want to earn money. But people who want to earn fast money end up losing their own. Some People end up Investing everything they have in Grand Leagues because they want to make 1 Lakh from 1000 in one day.\n" +
            "\n" +
            "Try to aim for only 40–50% Profit whenever you play In share market people works day and night to get 2–3% profit on their investment.  You should gladly accept any kind of small profit here and consider it a victory.\n" +
            "\n" +
            "So if you are investing ₹1000 in a match and you get a profit of ₹400–500 in that match, you can call it a good day.\n" +
            "\n" +
            "Doing this consistently will make you a better fantasy player and will keep your investment in line.",

            "What are bad matches?  A match where you absolutely have no control over and everything depends on luck.  Such matches usually depends on luck.  Example, a final match of a Women series, where there will be almost 10 default players in everyone's team and result will depend on only final one player.  Chance of facing a loss is high in such matches. So you can avoid them too.  Sometimes Bad Matches can come without giving any warning. So avoiding matches randomly or after winning for 1–2 days will increase your chances of avoiding bad matches.",

            "People usually wonder what is the best time to invest more to cover your loss or increase your profit.\n" +
            "\n" +
            "1) Associate/Local Matches –\n" +
            "\n" +
            "If you have the knowledge and proper news sources then hands down these are the best matches to cover your profit.\n" +
            "\n" +
            "2) Last Few League Matches Of A Tournament –\n" +
            "\n" +
            "It usually happens in a tournament like IPL, CPL and specially BPL and PSL, Teams make unexpected changes in their last league matches before playoffs.  They usually rest big players who are selected by 80–90% public.  Even though Dream11 announce Lineups before deadline, there is a possibility that\n" +
            "\n" +
            "3) Spotting an Impulsive Player –\n" +
            "\n" +
            "This is by far the best match to invest in. In a Bilateral series or a tournament, you need to spot some impulsive inning from a player who is not usually consistent. If that player scores big or take 3–4 wkts in that match then you can invest Big in the very next match by dropping that player. Almost 80% of the time they usually don't give the same performance in the very next and are selected by a majority of public.",


            "I usually get a lot of questions asking which league to join for maximum profit. However there is no proper answer to this question. You get weak opponents in 3850 and might get a tough opponent in 17rs. There is nothing fixed here.\n" +
            "\n" +
            "Although it is always a good decision to join Mix of 2–3–4 members leagues. Best combination is to invest 40% in H2H 30% in 3 Member 20% in 4 Members\n" +
            "\n" +
            "If you are taking some kind of small risk in your team then you can increase 3–4 member investment by few percent and decrease H2H.\n" +
            "\n" +
            "But don't increase 4 member investment too much and don't decease H2H investment too much.\n" +
            "\n" +
            "Note - And Ideally you should join way before toss and be online during toss. You might get some opponents with missed players if they forget to change.",

            "Honestly I rarely play GL myself. Specifically those Mega Grand Leagues with 35rs Entry and 10–20 Lakh winning. That is pure Lottery. You can keep trying it on side.\n" +
            "\n" +
            "However, the most realistic version of GL is mini Grand Leagues with 249–investment, around 45 thousand members and 50k–1Lakh Winning 1st rank. Here you have realistic chances of winning. But the entry fee is quite high too. So make sure only to join these GL with your Small Leagues Profit.\n" +
            "\n" +
            "And for everyone who cannot afford this, you guys can try 5–10rs Entry and 100–500 members Private Contests.",

            "Never ever invest more than you can afford to lose. And never ever take loan or steal money to play in Dream11. First you should start earning on your own and then play Dream11.  If you are a student, you can start with Cash Bonuses and by saving your pocket money. But don't lend moneybags from anyone to play Dream11.\n" +
            "\n" +
            "If you are in too much loss, never play to cover your losses. Because wherever we play to cover loses we usually end up losing more. Always play to enjoy the match.\n" +
            "\n" +
            "That is it from our side.\n" +
            "\n" +
            "Hope this guide will help you in the future with better investment strategy.",

            "This E-book is not an Investment Advice and I am not telling you how and where to invest your money. Everything mentioned here is just personal opinion. Any kind of losses will be your sole responsibility.\n" +
            "\n" +
            "Thank You!"};

    /**
     * Needs a context that can inflate the row layout; it is kept for every later
     * onCreateViewHolder call.
     */
    public EbookChapterAdapter(Context context)
    {
        this.context = context;
        // Field initializers run before this body, so titles is already set and the flag array
        // gets 11 slots. A new int array starts at all zeros, so every chapter opens collapsed.
        this.expandedIndex = new int[titles.length];
    }

    @Override
    public EbookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView adds the row itself; passing
        // parent still lets the row's layout parameters be read from the layout file.
        View view = LayoutInflater.from(context).inflate(R.layout.faq_list, parent, false);
        return new EbookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EbookViewHolder holder, int i)
    {
        // Text is set on every bind, since a holder created for one chapter can be reused for any
        // other.
        holder.title.setText(titles[i]);
        // The body text is filled even while it stays hidden, so a tap only has to change its
        // visibility.
        holder.body.setText(paragraphs[i]);
        // A recycled holder shows the state of the chapter it is bound to now.
        holder.body.setVisibility(expandedIndex[i] == 1 ? View.VISIBLE : View.GONE);
        // The listener is attached again on every bind, and it captures the holder and the
        // position of the current chapter.
        holder.card.setOnClickListener(new View.OnClickListener() {
            // The listener uses i as it was at bind time, which is enough here because the chapter
            // arrays never change order or length.
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Each chapter has its own flag: taps alternate between showing and hiding its body
                if(expandedIndex[i] == 0) {
                    // The body is shown directly and the flag is written next to it. Both must
                    // change together, or the next bind would restore the old state.
                    holder.body.setVisibility(View.VISIBLE);
                    expandedIndex[i]=1;
                }
                else if(expandedIndex[i] == 1)
                {
                    // This branch runs only when the flag is 1. A flag other than 0 or 1, which
                    // only outside code could store because the array is public, matches neither
                    // branch, and the tap then has no effect.
                    holder.body.setVisibility(View.GONE);
                    expandedIndex[i]=0;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Based on titles rather than paragraphs, so a longer paragraphs array would leave its
        // extra entries unshown.
        return titles.length;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class EbookViewHolder extends RecyclerView.ViewHolder
    {
        public CardView card;

        public TextView title, body;

        public EbookViewHolder(View view)
        {
            super(view);
            // All three ids must exist in the row layout. findViewById returns null for a missing
            // id, and the first setText or setOnClickListener on that view would then throw.
            card = view.findViewById(R.id.crd);
            title = view.findViewById(R.id.qus);
            body = view.findViewById(R.id.ans);
        }
    }
}
