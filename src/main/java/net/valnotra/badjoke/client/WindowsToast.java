package net.valnotra.badjoke.client;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

public final class WindowsToast {
    private WindowsToast() {}

    /**
     * Показывает нативное уведомление Windows (WinRT toast через PowerShell) в фоновом потоке.
     * На других ОС ничего не делает. iconOrNull — png для иконки или null.
     */
    public static void notifyAsync(String app, String title, String text, Path iconOrNull) {
        // Returns at once on other systems and never blocks the caller. A failed or hung toast is
        // swallowed or killed after 15 seconds.
        if (!isWindows()) return;

        Thread t = new Thread(() -> {
            try {
                ProcessBuilder pb = new ProcessBuilder("powershell.exe", "-NoProfile", "-NonInteractive",
                        "-ExecutionPolicy", "Bypass", "-Command", script(app, title, text, iconOrNull));
                // Output is discarded so a full pipe can never stall the PowerShell process.
                pb.redirectErrorStream(true);
                pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
                Process p = pb.start();
                if (!p.waitFor(15, TimeUnit.SECONDS)) p.destroy();
            } catch (Exception ignored) {}
        }, "joke-win-toast");
        // Daemon, so a pending toast never keeps the game from exiting.
        t.setDaemon(true);
        t.start();
    }

    private static boolean isWindows() {
        return System.getProperty("os.name", "").toLowerCase().contains("win");
    }

    /**
     * The icon is passed as a file URI. Every value goes through xml() before it enters the
     * markup.
     */
    private static String script(String app, String title, String text, Path icon) {
        String image = icon == null ? ""
                : "<image placement='appLogoOverride' src='" + xml(icon.toUri().toString()) + "'/>";
        String xml = "<toast><visual><binding template='ToastGeneric'>" + image
                + "<text>" + xml(title) + "</text><text>" + xml(text) + "</text>"
                + "<text placement='attribution'>" + xml(app) + "</text>"
                + "</binding></visual></toast>";
        // незарегистрированный AppId Windows молча игнорирует, поэтому тост идёт от имени PowerShell,
        // а имя приложения ("Discord") стоит строкой attribution
        return "[Windows.UI.Notifications.ToastNotificationManager, Windows.UI.Notifications, ContentType = WindowsRuntime] > $null;"
                + "[Windows.Data.Xml.Dom.XmlDocument, Windows.Data.Xml.Dom.XmlDocument, ContentType = WindowsRuntime] > $null;"
                + "$x = New-Object Windows.Data.Xml.Dom.XmlDocument;"
                + "$x.LoadXml(" + ps(xml) + ");"
                + "$n = [Windows.UI.Notifications.ToastNotification]::new($x);"
                + "[Windows.UI.Notifications.ToastNotificationManager]::CreateToastNotifier("
                + "'{1AC14E77-02E7-4E5D-B744-2EB1AE5198B7}\\WindowsPowerShell\\v1.0\\powershell.exe').Show($n)";
    }

    /**
     * & must be replaced first, or the entities made by the later steps would be escaped again;
     * "a<b" becomes "a&lt;b".
     */
    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
    }

    // строка PowerShell в одинарных кавычках
    private static String ps(String s) {
        // Inside single quotes PowerShell expands nothing, so doubling the quote is the only
        // escape needed; "it's" becomes 'it''s'.
        return "'" + s.replace("'", "''") + "'";
    }
}
