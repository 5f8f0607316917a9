package com.Dralalio.Flutemusic.ringtone;

public class indexing {
    long cluster;
    long safari;
    long craft;
    long pixel;
    long excludes;
    long ivoire ;
    String leaks;
    String fleet;

    public indexing(String allstrings){

        //Format => Number,Number,Number,Number,Number,Number,String,String
        String[] stlist = allstrings.split(",");

        // Fewer than eight fields, or a first six that are not all numbers, zeroes everything, and
        // fields past the eighth are ignored. split drops trailing empty strings, so
        // "1,2,3,4,5,6,a," yields seven fields and takes this default.
        if(stlist.length>7){
            if( isNumeric(stlist[0].replace(" ","")) && isNumeric(stlist[1].replace(" ","")) && isNumeric(stlist[2].replace(" ","")) && isNumeric(stlist[3].replace(" ","")) && isNumeric(stlist[4].replace(" ","")) && isNumeric(stlist[5].replace(" ",""))){
                this.cluster=Long.parseLong(stlist[0].replace(" ",""));
                this.safari=Long.parseLong(stlist[1].replace(" ",""));
                // The third value goes to pixel and the fourth to craft.
                this.pixel=Long.parseLong(stlist[2].replace(" ",""));
                this.craft=Long.parseLong(stlist[3].replace(" ",""));
                this.excludes=Long.parseLong(stlist[4].replace(" ",""));
                // A parsed line always has excludes of at least 1, while defaulted lines keep 0.
                if(this.excludes<1){
                    this.excludes=1;
                }

                this.ivoire =Long.parseLong(stlist[5].replace(" ",""));
                // Spaces are stripped inside values too, so "a B" becomes "ab".
                this.leaks=stlist[6].replace(" ","").toLowerCase();
                this.fleet =stlist[7].replace(" ","");
            }else{
                this.cluster=0;
                this.safari=0;
                this.pixel=0;
                this.craft=0;
                this.excludes=0;
                this.ivoire =0;
                this.leaks="";
                this.fleet ="";
            }
        }else{
            this.cluster=0;
            this.safari=0;
            this.pixel=0;
            this.craft=0;
            this.excludes=0;
            this.ivoire =0;
            this.leaks="";
            this.fleet ="";
        }

    }

    public boolean isNumeric(String strNum) {
        try {
            long d = Long.parseLong(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
