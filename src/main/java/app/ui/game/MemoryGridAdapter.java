/*
 * Drives a 16-card pair-matching grid. Eight values each appear twice in shuffled order, and
 * cardFaceUp marks the cards still in play. A first tap selects a card and enlarges it. A second
 * tap on a different card with the same value hides both, and any second tap clears the selection.
 * When no card is left in play, an AlertDialog offers a restart that reshuffles and redraws the
 * grid.
 */
package app.ui.game;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.lanlevio.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemoryGridAdapter extends BaseAdapter {

    private  Context context;
    private  List<Integer> cardValues;

    /**
     * true means the card is still in play and drawn; a matched card turns false and is left
     * invisible. Same order and size as cardValues.
     */
    private List<Boolean> cardFaceUp; // 跟踪每张卡片的正反面状态

    /**
     * Indexed by card value, so its eight entries cover values 0 to 7.
     */
    private int [] cardImages = {R.mipmap.boy_1,R.mipmap.boy_2,R.mipmap.boy_3,R.mipmap.boy_4,
            R.mipmap.girl_1,R.mipmap.girl_2,R.mipmap.boy_5,R.mipmap.boy_6};

    // 动画相关变量

    private static final float SELECTED_SCALE = 1.15f;

    private static final float NORMAL_SCALE = 1.0f;

    /**
     * Position of the first tapped card, or -1 when none is selected.
     */
    private int selectedPosition = -1;

    private int cardSize;


    public MemoryGridAdapter(Context context) {
        this.context = context;
        initCardSize();
        shuffleCards();
    }

    private void initCardSize() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // 按屏幕宽高计算可用区域
        int availableWidth = (int)(screenWidth * 0.85f) - 72;
        int availableHeight = (int)(screenHeight * 0.7f) - 40;

        cardSize = Math.min(
                availableWidth / 4,
                availableHeight / 4
        );
    }



    private void checkGameOver() {
        // The game is over once every card has been matched and no true flag remains.
        if (!cardFaceUp.contains(true)) {
            new AlertDialog.Builder(context)
                    .setTitle("游戏结束")
                    .setMessage("恭喜你完成所有配对！")
                    .setPositiveButton("再来一局", this::restartGame)
                    .show();
        }
    }

    private void shuffleCards() {
        cardValues = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            cardValues.add(i);
            cardValues.add(i);
        }
        Collections.shuffle(cardValues);
        // nCopies returns an immutable list, so it is copied into an ArrayList that set can
        // change. Every card starts in play.
        cardFaceUp = new ArrayList<>(Collections.nCopies(16, true)); // 初始化为正面
    }

    private void restartGame(DialogInterface dialog, int which) {
        shuffleCards();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Fixed at 16 to match the lists built in shuffleCards.
        return 16;
    }

    @Override
    public Object getItem(int position) {
        return cardValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            // Size and padding are set only on new views; recycled ones keep theirs. Height is
            // width / 0.7.
            imageView.setLayoutParams(new AbsListView.LayoutParams(cardSize, (int)(cardSize / 0.7)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(4, 4, 4, 4);

        } else {
            imageView = (ImageView) convertView;
        }

        if (cardFaceUp.get(position)) {
            imageView.setImageResource(cardImages[cardValues.get(position)]);
            imageView.setVisibility(View.VISIBLE);

            // 添加选中动画效果
            imageView.animate()
                    .scaleX(position == selectedPosition ? SELECTED_SCALE : NORMAL_SCALE)
                    .scaleY(position == selectedPosition ? SELECTED_SCALE : NORMAL_SCALE)
                    .setDuration(150)
                    .start();
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }

        // Set on every bind so that a recycled view reports its current position.
        imageView.setOnClickListener(v -> onCardClick(position, v));

        return imageView;
    }

    private void onCardClick(int position, View view) {
        // Taps on matched cards are ignored; their views are invisible anyway.
        if (!cardFaceUp.get(position)) {
            return;
        }

        if (selectedPosition == -1) {
            selectedPosition = position;
            notifyDataSetChanged();
        } else {
            // Tapping the selected card again, or a card with a different value, matches nothing.
            // Either way the selection is cleared below, so the second card is not selected in its
            // place.
            if (selectedPosition != position && cardValues.get(selectedPosition).equals(cardValues.get(position))) {
                // 匹配成功
                cardFaceUp.set(selectedPosition, false);
                cardFaceUp.set(position, false);
                notifyDataSetChanged();
                // 检查游戏是否结束
                checkGameOver();
            }
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }
}
