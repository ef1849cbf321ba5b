/*
 * Reads a stream line by line on its own thread until the stream ends. Each line goes to the
 * thread itself when a subclass implements LineListener. An IOException ends reading silently, and
 * the reader is closed afterwards.
 */
package app.ffmpeg.command;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

class LineReaderThread extends Thread{


    public interface LineListener {
        void onLine(String line);
    }



    private BufferedReader reader = null;
    private List<String> lines = null;
    private LineListener listener = null;



    public LineReaderThread(String name, InputStream input)

       {
            super(name);

            reader = new BufferedReader(new InputStreamReader(input));

           // The listener is chosen once, here, so a subclass receives lines only by implementing
           // LineListener itself.
           if(this instanceof LineListener)

              listener = (LineListener)this;

       }


    @Override
    public void run()

     {

         try {

         String line;

                while ((line = reader.readLine()) != null)

                  {
                      if (lines != null)

                           lines.add(line);

                           if (listener != null) {

                                 listener.onLine(line);

                           }

                  }

            } catch (IOException ex)

                {

               }

           try {
             reader.close();
                  } catch(IOException ex)

                  {

            }
     }

}
