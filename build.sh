set -e
npm ci
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main
T=target
CP="$T/classes:$T/dependency/*"
mkdir -p $T/gen $T/classes/com/android/tools
S= P=
for a in $T/dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $T/classes
  mkdir -p $d/res
  S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
sed -i 's/<id name=/<item type="id" name=/' $T/dependency/*/res/values/*.xml
aapt package -f -M src/main/AndroidManifest.xml -S $C/res $S --auto-add-overlay -A src/main/assets -A $C/assets \
  -I $T/dependency/android-all-*.jar -F $T/app.ap_ -m -J $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
echo "android_resource_apk=$PWD/$T/app.ap_" > $T/classes/com/android/tools/test_config.properties
javac -d $T/classes -cp "$CP" $(find $C/java $T/gen src -name '*.java')
java -cp "$CP" org.junit.runner.JUnitCore fr.meldazo.app.MainActivityTest
