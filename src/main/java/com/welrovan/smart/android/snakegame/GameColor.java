/*
 * Three ARGB colors for the snake game: background, snake and food.
 */
package com.welrovan.smart.android.snakegame;

public final class GameColor {
    public final int background, snake, food;

    public GameColor(int background, int snake, int food) {
        this.background = background;
        this.snake = snake;
        this.food = food;
    }
}
