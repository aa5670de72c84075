package us.teltera.utils;

public class StringCutter {

    public static String cutFromString(String in, String firstStr, String secondStr, int offset) {

        int len1 = firstStr.length();
        // indexOf returns -1 when firstStr is absent, so firstPos then equals len1 - 1. Example:
        // "a[x]b" with "[" and "]" gives firstPos 2, secondPos 3, result "x".
        int firstPos = in.indexOf(firstStr, offset) + len1;
        int secondPos = in.indexOf(secondStr, firstPos);

        // первая строка не найдена
        if (firstPos == len1 - 1) {
            return "";
        }
        // secondStr must occur after firstStr, or secondPos is -1 and substring throws.
        return in.substring(firstPos, secondPos);
    }

    /**
     * Collects every piece between firstStr and secondStr from offset onward, one array element
     * per match.
     */
    public static String[] cutFromStringToArray(String in, String firstStr, String secondStr, int offset) {

        int len1 = firstStr.length();
        int firstPos;

        String result = "";
        do {
            firstPos = in.indexOf(firstStr, offset) + len1;
            int secondPos = in.indexOf(secondStr, firstPos);
            // An opening string with no closing string after it ends the search; earlier
            // matches are kept.
            if (secondPos == -1) break;
            if (firstPos != firstStr.length() - 1) {
                result += in.substring(firstPos, secondPos) + "\n";
            }
            // The next search starts at the closing string of this match.
            offset = secondPos;
        } while (firstPos != firstStr.length() - 1 && offset != 0);   // если firstPos == firstStr.length() - 1, то вхождений больше нет и выходим из цикла

        // With no matches the result is empty, and split still returns one element, an empty
        // string.
        String[] array = result.split("\n");   // создаем массив с "\n" разделителем, в него попадают отрезаные части

        return array;
    }


}
