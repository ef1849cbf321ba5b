// Stand-in: obfuscated connection result of play-services-basement.
package package_.package_.final_.final_.if_;

public class Lpt8 {
}
