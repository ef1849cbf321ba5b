/*
 * Base hooks for a process's start, output lines and exit.
 */
package app.ffmpeg.command;

public class ShellCallback

{

 

 public void onStart(Process process)

  {

  }

 

 public void onExit(int exitCode)

  {

  }

  

 public void onOutput(String output)

  {

    throw null;

  }

}
