set -e
apt-get update && apt-get install -y aapt unzip
npm ci
mvn dependency:copy-dependencies
cd target
c=../node_modules/@capacitor/android/capacitor/src/main
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  p=$p:$(grep -Po 'package="\K[^"]+' $d/AndroidManifest.xml)
  [ -d $d/res/values ] && r="$r -S $d/res" && sed -i 's/<id /<item type="id" /' $d/res/values/*.xml
done
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -I dependency/android-all* -S $c/res $r -A ../src/main/assets -A $c/assets -J . -F app.apk --extra-packages ${p#:} --custom-package com.getcapacitor.android
javac -d test-classes -cp "classes:dependency/*" $(find $c/java . ../src -name *.java)
cd .. && mvn resources:testResources surefire:test
