import java.util.TimerTask;

// каждые 5 с игровые часы идут на 5 минут
public final class ClockTask extends TimerTask
{
    private MenuScreen screen;

    public ClockTask(MenuScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        // Runs on the Timer's thread, not the display thread.
        screen.advanceClock();
    }
}
