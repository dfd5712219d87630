package com.ibm.sysmgt.guis.generic;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Validation and conversion helpers for integer and date strings.
 */
public class StringValidator {

    /**
     * Checks if the parameter consists of digits only.
     *
     * @return - true if every character of the string is a digit otherwise false.
     * @param s -input String.
     */
    boolean IsValidInt(String s) {
        
        // A string with no characters passes, and null throws NullPointerException. Only ASCII
        // digits count, so "-1" and "+1" are rejected.
        char[] chararr=s.toCharArray();
         
        for (int i=0;i<chararr.length;i++) {
            
            if(chararr[i]<'0'||chararr[i]>'9')
                return false;
        }
        
        return true;
    }
    
    /**
     * Checks if the parameter is a valid integer in the given range or
     * not.
     *
     * @return - returns true if param is integer and is in the given range
     * otherwise false.
     * @param s - input string
     * @param x - lower limit
     * @param y - upper limit
     */
    
    boolean IsValidInt(String s,int x,int y) {
        
        if(x>y) {
            
            System.out.println("2nd parameter must be bigger than 3rd.");
            
            return false;
        }
        
        char[] chararr=s.toCharArray();
         
        for (int i=0;i<chararr.length;i++) {
            
            if(chararr[i]<'0'||chararr[i]>'9'){
                
                return false;
            }
        }
        
        // Digits-only input that is too big, such as "9999999999", and the empty string, which
        // passes the loop above, are not valid integers.
        int a;
        try {
            a=Integer.parseInt(s);
        }catch(NumberFormatException e) {
            
            return false;
        }
        
        if(x<=a && a<=y) {
            
            return true;
        }
        else {
            
            return false;
        }
        
    }

    
    /** Checks if the parameter is a valid date in the default locale's
     * short format with three slash-separated fields.
     *
     * @return - returns true if the parameter is a valid date.
     * @param s - input string.
     */    
    boolean IsValidDate(String s) {
        
        Locale locale;
        DateFormat dateFormat;
        int i;
        // After isValidDateFormat, slashPos holds -1, the two slash positions and s.length(). For
        // example, "1/2/03" gives {-1, 1, 3, 6}.
        int[] slashPos = new int[4]; // Will initialize values of slashPos[] in isValidDateFormat().
        
        locale = Locale.getDefault();
        // DateFormat is lenient by default, so an impossible day rolls into the next month. The
        // field-by-field check below exists to catch this.
        dateFormat = DateFormat.getDateInstance(DateFormat.SHORT,locale);        
        
        // Check if the parameter is in a valid date format or not by
        // mainly checking how many "/"s s consists of.
        if (!isValidDateFormat(s,slashPos)) {
            
            return false;
        }else {
        
            Date thisDate;
            Calendar cal;
            int y,m,d;          
            
            // Parse the parameter using Date class.
            try {
                thisDate = dateFormat.parse(s);
                cal = new GregorianCalendar(locale);
                cal.setTime(thisDate);
                y = cal.get(Calendar.YEAR);
                
                // In date format yyyy, y needs to be distinguished.
                if( y >= 1919 && y <= 1999  ) {
                    
                    // Years 1919-1999 and 2000-2099 become two digits (1999 → 99, 2005 → 5), so a
                    // four-digit year compares equal to a two-digit field. Other years are left
                    // unchanged.
                    y = y - 1900;
                }
                
                if( y >= 2000 && y <= 2099  ) {
                    
                    y = y - 2000;
                }
                
                m = cal.get(Calendar.MONTH)+1;
                d = cal.get(Calendar.DATE);
            }catch(ParseException e) {
                
                return false;
            }
            
            char[][] tempchar=new char[3][50];
            int[] temparr=new int[3];         
            
            
            // Parse the input string s again as int for comparison.
            for(i=0;i<3;i++) {
                
                // Field i is the text between slashPos[i] and slashPos[i+1]. A field longer than
                // 50 characters overflows tempchar.
                s.getChars(slashPos[i]+1,slashPos[i+1],tempchar[i],0);
                temparr[i]=toInteger(tempchar[i],slashPos[i+1]-slashPos[i]-1);
                
                if( temparr[i] >= 1919 && temparr[i] <= 1999  ){
                    
                    temparr[i] = temparr[i] - 1900;
                }
                
                if( temparr[i] >= 2000 && temparr[i] <= 2099 ){
                    
                    temparr[i] = temparr[i] - 2000;
                }
                
                // If any of the elements from parameter s doesn't match the 
                // ones generated by Date class, the parameter isn't valid.
                if( temparr[i]!=y && temparr[i]!=m && temparr[i]!=d ){
                    
                    // Each field only has to equal one of year, month or day, in any position. A
                    // rolled-over date whose day or month no longer matches the typed one fails
                    // here.
                    return false;
                }
            }
            
            return true;   
        }
    }
    
    /** Sets all the slash position in a date string with three slash-separated fields.
     *
     * @return - true if parameter is in right format otherwise false.
     * @param s - input string.
     * @param slashPos - receives -1, the slash positions and the length of s.
     */
    boolean isValidDateFormat(String s, int[] slashPos){
        
        int i;
        slashPos[0]=-1;
        for(i=0;;){
            
            // Each search starts just after the previous slash. A third slash makes the method
            // return false.
            slashPos[i+1]=s.indexOf( '/' ,slashPos[i]+1);
            
            if(slashPos[i+1]==-1){
                
                break;
            }else if(++i>2){
                
                return false;
            }
        }
        
        // Rejects a slash at the very start, a second slash at the very end or two adjacent slashes.
        if(slashPos[1]==0 || slashPos[2]==s.length()-1 || (slashPos[2]-slashPos[1])==1){
            
            return false;
        }else if(i==2){
            
            // The end of the third field is the end of the string.
            slashPos[3]=s.length();
            
            return true;
        }else{
            
            return false;
        }
    }
    
    /**
     * Calculates and returns the integer value of the string.
     *
     * @return - In integer.
     * @param c - Input character array.
     * @param nmax -  length of the input array.
     */
    
    int toInteger(char[] c,int nmax)
    {
        // Each digit is weighted by a power of ten. For example, {'1','2'} with nmax 2 gives 1*10
        // + 2*1 = 12. A non-digit contributes -1 times its weight.
        int power,i,temp,n=0;
        for(i=0;i<nmax;i++)
        {
	    temp=Character.digit(c[i],10);
	    power=(int)(Math.pow(10,nmax-i-1));
	    n=n+(temp * power);
        }
        return(n);
    }
 
    /**
     * Returns CIM format of date  
     *
     * @return - returns String value
     * @param s - input string
     */
    String StringtoCimDate(String s) {
        
        Locale locale;
        int y,m,d,hr,min,sec,mil;
        DateFormat dateFormat;
        int utc,AMPM,era,dayOfWeek,offset;
        
        locale = Locale.getDefault();
        dateFormat = DateFormat.getDateInstance(DateFormat.SHORT,locale);
        
        // Parse parameter using Date class.
        try {
            // Only a date is parsed, so the hour, minute, second and millisecond fields are all 0.
            Date thisDate = dateFormat.parse(s);
            TimeZone tz = TimeZone.getDefault();
            Calendar cal = new GregorianCalendar(locale);
            cal.setTime(thisDate);
            era = cal.get(Calendar.ERA);
            y = cal.get(Calendar.YEAR);
            m = cal.get(Calendar.MONTH)+1;
            d = cal.get(Calendar.DATE);
            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            AMPM = cal.get(Calendar.AM_PM);
            // HOUR runs 0-11. AM_PM is Calendar.PM after noon, so adding 12 gives a 24-hour value;
            // for example, 3 PM becomes 15.
            hr = cal.get(Calendar.HOUR);
            
            // Convert to the 24-hour clock for PM times.
            if (AMPM==Calendar.PM)
                hr += 12;
                
            min = cal.get(Calendar.MINUTE);
            sec = cal.get(Calendar.SECOND);
            mil = cal.get(Calendar.MILLISECOND);
            // getOffset returns milliseconds including daylight saving time. Dividing by 60000
            // gives minutes, so -18000000 becomes -300.
            offset = tz.getOffset(era,y,m-1,d,dayOfWeek,mil);
            utc = offset/60000;
            
        }catch(ParseException e) {
            
            return null;
        }
        
        String strYear,strMonth,strDay,strHr,strMin,strSec;
        
        // Builds yyyymmddHHMMSS, a period, a six-digit fraction, then a sign and the offset in
        // minutes. For example: "20030102000000.000000-300".
        StringBuffer sb = new StringBuffer();
        
        //Year
        strYear=Integer.toString(y);
        
        if( y < 1000 )
            sb.append('0');
        sb.append(strYear);
             
        // Month    
        strMonth=Integer.toString(m);
        
        if( m < 10 )
            sb.append('0');
        sb.append(strMonth);
                 
        //Date      
        strDay=Integer.toString(d);
        
        if( d < 10 )
            sb.append('0');
        sb.append(strDay);
                
        //Hour
        strHr=Integer.toString(hr);
        
        if( hr < 10 )
            sb.append('0');
        sb.append(strHr);
                
        //Minute    
        strMin=Integer.toString(min);
        
        if( min < 10 )
            sb.append('0');
        sb.append(strMin);
        
        //Seconds
        strSec=Integer.toString(sec);
        
        if( sec < 10 )
            sb.append('0');
        sb.append(strSec);
        
        //.(period)  
        sb.append('.');
        
        //Milliseconds
        // Pads the millisecond value to six digits; for example, 5 becomes "000005".
        if( mil < 100000 ){
            
            sb.append('0');
        }
        
        if( mil < 10000 ){
            
            sb.append('0');
        }
        
        if( mil < 1000 ){
            
            sb.append('0');
        }
        
        if( mil < 100 ){
            
            sb.append('0');
        }
        
        if( mil < 10 ){
            
            sb.append('0');
        }
        
        sb.append(mil);
        
        //UTC time offset
        if(utc<0){
            
            sb.append('-');
            utc = -utc;
        }
        else{
            
            sb.append('+');
        }        
        
        // Pads the offset to three digits; for example, 0 becomes "000".
        if( utc < 100 )
            sb.append('0');
        if( utc < 10 )
            sb.append('0');
        sb.append(Integer.toString(utc));
        
        return sb.toString();    
    }   
    
    String CimDatetoString(String s){
        
        // Only the first eight characters, yyyymmdd, are used. A shorter string throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String[] data=new String[3];
        Locale locale;
        DateFormat dateFormat;
        int y,m,d;
        
        locale = Locale.getDefault();
        dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale);        
        
        // Get Y, M and D as String.
        data[0]=s.substring(0,4);
        data[1]=s.substring(4,6);
        data[2]=s.substring(6,8);
        
        // Convert Y, M and D into int.
        y=Integer.parseInt(data[0]);
        m=Integer.parseInt(data[1]);
        d=Integer.parseInt(data[2]);
        
        Calendar cal = new GregorianCalendar(locale);
        // Calendar months are 0-based, so CIM month 01 becomes 0. Only the date fields are set;
        // the time of day stays as it was, and the SHORT format does not show it.
        cal.set(y, m-1, d);
                
        return dateFormat.format(cal.getTime());
    }      
}
