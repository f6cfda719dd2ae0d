import java.util.TimerTask;

// каждые 100 мс: сохранение и перерисовка меню
public final class TickTask extends TimerTask
{
    private MenuScreen screen;

    public TickTask(MenuScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        screen.saveTick();
    }
}
