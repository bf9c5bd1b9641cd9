package app.bravanor.banking;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;

import java.awt.Canvas;
import java.time.Instant;

import javax.inject.Inject;

import lombok.extern.slf4j.Slf4j;
import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.unethicalite.api.game.Game;
import net.unethicalite.api.game.GameThread;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.input.Mouse;
import net.unethicalite.client.Static;

@TaskDesc(name = "Waiting logged out", priority = Integer.MAX_VALUE, blocking = true, register = true)
@Slf4j
public class LoggedOutWaitTask extends Task {
    private final FarmAutomation context;
    private String username;
    private String password;
    private final SquireFarmer farmer;
    private final SquireFarmerConfig config;
    private Instant lastCheck;
    private final Client client;
    private Thread loginWatcher;

    @Inject
    public LoggedOutWaitTask(SquireFarmer squireFarmer, FarmAutomation context, SquireFarmerConfig config, Client client) {
        this.farmer = squireFarmer;
        this.context = context;
        this.config = config;
        this.client = client;
    }


    public void handleLoginScreen() {
        if (farmer.shouldLogIn() != true && client.getGameState() == GameState.LOGIN_SCREEN) {
            client.setUsername(username);
            client.setPassword(password);
        } else if (farmer.shouldLogIn() == true && client.getGameState() == GameState.LOGIN_SCREEN) {
            if (hasDisplayName()) {
                Canvas canvas = Static.getClient().getCanvas();
                Mouse.click(canvas.getWidth() / 2, canvas.getHeight() / 2, false);
                GameThread.invoke(() -> client.setGameState(GameState.LOGGING_IN.getState()));
            } else {
                client.setUsername(username);
                client.setPassword(password);
                client.setLoginIndex(2);
                Keyboard.sendEnter();
                Keyboard.sendEnter();
            }
        }
    }

    private void startLoginWatcher() {
        if (loginWatcher != null && loginWatcher.isAlive()) {
            return;
        }
        loginWatcher = new Thread(() -> {
                do {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handleLoginScreen();
                } while (Game.isOnLoginScreen());
        });
        loginWatcher.start();
    }

    @Override
    public boolean run() {
        if (!config.log()) {
            return false;
        } else if (farmer.getActivity() == null && client.getGameState() == GameState.LOGIN_SCREEN) {
            client.setUsername(username);
            client.setPassword(password);
            return true;
        } else if ( farmer.shouldLogIn() == true && client.getGameState()== GameState.LOGIN_SCREEN){
            if (hasDisplayName()) {
                Canvas canvas = Static.getClient().getCanvas();
                Mouse.click(canvas.getWidth() / 2, canvas.getHeight() / 2, false);
                GameThread.invoke(() -> client.setGameState(GameState.LOGGING_IN.getState()));
            } else {
                client.setUsername(username);
                client.setPassword(password);
                client.setLoginIndex(2);
                Keyboard.sendEnter();
                Keyboard.sendEnter();
            }
            return true;
        }
        else {
            // Remember the credentials so they can be filled in again after logging out
            username = client.getUsername();
            password = client.getPassword();
            if (farmer.getActivity() == null) {
                Game.logout();
                startLoginWatcher();
                return true;
            }
            return false;
        }

    }

    private static boolean hasDisplayName() {
        return Static.getClient().getJagexDisplayName() != null && !Static.getClient().getJagexDisplayName().isEmpty();
    }
}
