package com.Dralalio.Flutemusic.ringtone;

public class indexing {
    long dailyShowLimit;
    long safari;
    long skippedRequests;
    long dailyClickLimit;
    long showInterval;
    long drawLimit ;
    String network;
    String unitId;

    public indexing(String line){

        //Format => Number,Number,Number,Number,Number,Number,String,String
        String[] fields = line.split(",");

        // Fewer than eight fields, or a first six that are not all numbers, zeroes everything, and
        // fields past the eighth are ignored. split drops trailing empty strings, so
        // "1,2,3,4,5,6,a," yields seven fields and takes this default.
        if(fields.length>7){
            if( isNumeric(fields[0].replace(" ","")) && isNumeric(fields[1].replace(" ","")) && isNumeric(fields[2].replace(" ","")) && isNumeric(fields[3].replace(" ","")) && isNumeric(fields[4].replace(" ","")) && isNumeric(fields[5].replace(" ",""))){
                this.dailyShowLimit=Long.parseLong(fields[0].replace(" ",""));
                this.safari=Long.parseLong(fields[1].replace(" ",""));
                // The third value goes to dailyClickLimit and the fourth to skippedRequests.
                this.dailyClickLimit=Long.parseLong(fields[2].replace(" ",""));
                this.skippedRequests=Long.parseLong(fields[3].replace(" ",""));
                this.showInterval=Long.parseLong(fields[4].replace(" ",""));
                // A parsed line always has showInterval of at least 1; defaulted lines keep 0.
                if(this.showInterval<1){
                    this.showInterval=1;
                }

                this.drawLimit =Long.parseLong(fields[5].replace(" ",""));
                // Spaces are stripped inside values too, so "a B" becomes "ab".
                this.network=fields[6].replace(" ","").toLowerCase();
                this.unitId =fields[7].replace(" ","");
            }else{
                this.dailyShowLimit=0;
                this.safari=0;
                this.dailyClickLimit=0;
                this.skippedRequests=0;
                this.showInterval=0;
                this.drawLimit =0;
                this.network="";
                this.unitId ="";
            }
        }else{
            this.dailyShowLimit=0;
            this.safari=0;
            this.dailyClickLimit=0;
            this.skippedRequests=0;
            this.showInterval=0;
            this.drawLimit =0;
            this.network="";
            this.unitId ="";
        }

    }

    public boolean isNumeric(String strNum) {
        try {
            Long.parseLong(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
